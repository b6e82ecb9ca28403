/*
 * Callback that registered listeners implement to receive each incoming message.
 */
package tr.edu.braravik.sst.infrastructure;

public interface IMessageReceivable {
	/**
	 * Runs on the receiver thread, so slow handlers delay later connections.
	 */
	void messageReceived(Message message);
}
