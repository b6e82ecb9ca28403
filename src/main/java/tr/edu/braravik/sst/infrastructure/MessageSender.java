package tr.edu.braravik.sst.infrastructure;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Each instance sends one message on its own thread, so messages sent one after another may arrive
 * in any order.
 */
public class MessageSender extends Thread {

	private Message message;

	/**
	 MessageSender class is responsible from sending a message to its receiver
	 @param message
	 */
	public MessageSender(Message message) {
		this.message = message;
	}

	@Override
	public void run() {
		try {
			// connect to the receiver that the message names
			Socket socket = new Socket(message.getReceiverAddress(), message.getReceiverPortNumber());

			// create OutputStream from receiver's socket
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());

			// write message to OutputStream
			out.writeObject(message);

			// close communication
			out.close();
			socket.close();
		} catch (IOException e) {
			// Failures such as an unreachable receiver are only printed; the caller is never told.
			e.printStackTrace();
		}
	}
}
