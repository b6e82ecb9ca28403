// Example: a caller of this library, sending each command-line argument from one Communicator to another on this machine.
import tr.edu.braravik.sst.infrastructure.Communicator;
import tr.edu.braravik.sst.infrastructure.Message;

public class Example {
	public static void main(String[] args) throws Exception {
		// create the sending and the receiving communicator
		Communicator sender = new Communicator(5001);
		// Each Communicator needs its own port; a second one on a port still in use throws
		// IOException.
		Communicator receiver = new Communicator(5002);

		// print the content of every incoming message
		receiver.addMessageReceivable(message -> System.out.println("received: " + message.getContent()));

		// send each argument to the receiver
		for (String argument : args) {
			sender.sendMessage(new Message("localhost", 5002, argument));
		}

		// wait for the messages briefly, then stop the receiver threads
		Thread.sleep(1000);
		// Messages still on their way after the one-second wait are lost when the process exits.
		System.exit(0);
	}
}
