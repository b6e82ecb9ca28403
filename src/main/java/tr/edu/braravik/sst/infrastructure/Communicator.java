package tr.edu.braravik.sst.infrastructure;

import java.io.IOException;
import java.net.ServerSocket;

public class Communicator {
	private MessageReceiver receiver;

	/**
	 Constructor of Communicator
	 @param receiverPortNumber
	 The port number that for listening incoming messages
	 @throws IOException
	 */
	public Communicator(int receiverPortNumber) throws IOException {
		// initialize server socket
		ServerSocket serverSocket = new ServerSocket(receiverPortNumber);

		// initialize and start receiver
		receiver = new MessageReceiver(serverSocket);
		// The receiver starts listening at once, so a message that arrives before any receivable
		// is added is read and passed to no one.
		receiver.start();
	}

	/**
	 Add objects that implements MessageReceivable interface
	 @param messageReceivable
	 */
	public void addMessageReceivable(IMessageReceivable messageReceivable) {
		// Receivables may be added while messages are arriving; one added mid-delivery sees only
		// later messages.
		receiver.getMessageReceivables().add(messageReceivable);
	}

	/**
	 sends the message on a separate sender thread
	 @param message
	 */
	public void sendMessage(Message message) {

		// Each send runs on its own thread, so two sends have no guaranteed order.
		MessageSender sender = new MessageSender(message);
		sender.start();
	}
}
