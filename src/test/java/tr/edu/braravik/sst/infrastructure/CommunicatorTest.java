/*
 * Checks that a Communicator passes each received message's content to every registered
 * receivable, even after clients that send broken streams, and that a second Communicator on a
 * used port throws IOException.
 */
package tr.edu.braravik.sst.infrastructure;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class CommunicatorTest {

	@Test
	public void sentMessagesReachEveryReceivable() throws Exception {
		Communicator sender = new Communicator(5101);
		Communicator receiver = new Communicator(5102);
		// Vector's methods are synchronized, so the callbacks can add safely from a thread other
		// than the test's.
		List<Serializable> first = new Vector<Serializable>();
		List<Serializable> second = new Vector<Serializable>();
		receiver.addMessageReceivable(message -> first.add(message.getContent()));
		receiver.addMessageReceivable(message -> second.add(message.getContent()));

		// a client that closes before a whole message, then one that sends no object stream
		new Socket("localhost", 5102).close();
		try (Socket socket = new Socket("localhost", 5102)) {
			socket.getOutputStream().write(new byte[4]);
		}
		sender.sendMessage(new Message("localhost", 5102, "hello"));
		sender.sendMessage(new Message("localhost", 5102, 42));

		// wait a few seconds at most for both messages
		for (int i = 0; i < 50 && (first.size() < 2 || second.size() < 2); i++) {
			Thread.sleep(100);
		}
		// Sets ignore order, so the test passes whichever message arrives first.
		HashSet<Serializable> expected = new HashSet<Serializable>(Arrays.asList("hello", 42));
		assertEquals(expected, new HashSet<Serializable>(first));
		assertEquals(expected, new HashSet<Serializable>(second));
	}

	@Test(expected = IOException.class)
	public void portInUseThrows() throws IOException {
		new Communicator(5103);
		// The first Communicator still holds port 5103, so this second one is expected to throw.
		new Communicator(5103);
	}
}
