package tr.edu.braravik.sst.infrastructure;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageReceiver extends Thread {

	private List<IMessageReceivable> messageReceivables;
	private ServerSocket serverSocket;
	private Message incomingMessage;

	/**
	 MessageReceiver class is responsible from listening incoming messages
	 @param socket
	 */
	public MessageReceiver(ServerSocket socket) {
		serverSocket = socket;
	}

	/**
	 Repository of MessageReceivable objects
	 @return
	 */
	public synchronized List<IMessageReceivable> getMessageReceivables() {
		// Created lazily under the lock, so the constructor's thread and the receiver thread share
		// one list.
		if (messageReceivables == null) {
			messageReceivables = new CopyOnWriteArrayList<IMessageReceivable>();
		}
		return messageReceivables;
	}

	@Override
	public void run() {
		// Stops only once the server socket is closed; read failures are printed and listening
		// continues.
		while (!serverSocket.isClosed()) {
			try {
				// client connects
				Socket socket = serverSocket.accept();

				// Each connection carries exactly one message and is closed after every receivable
				// has handled it.
				if (socket.isConnected()) {
					// create InputStream from client's socket
					ObjectInputStream in = new ObjectInputStream(socket.getInputStream());

					// read message from InputStream and cast it as a Message instance
					incomingMessage = (Message) in.readObject();

					// notify the incoming message to objects which implement IMessageReceivable
					// interface
					notifyMessageReceived();

					// close communication
					in.close();
					socket.close();
				}
			} catch (EOFException eofException) {
				// stream ended unexpectedly: skip this client and wait for the next
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 notify the incoming message to objects that implements MessageReceivable interface
	 */
	private void notifyMessageReceived() {
		// The next message is accepted only after delivery finishes, so the field cannot change
		// during this loop.
		Message message = incomingMessage;

		for (IMessageReceivable messageReceivable : getMessageReceivables()) {
			messageReceivable.messageReceived(message);
		}
	}

}
