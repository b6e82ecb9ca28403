package tr.edu.braravik.sst.infrastructure;

import java.io.Serializable;

/**
 * The whole Message is written with ObjectOutputStream, so its content and everything it refers to
 * must be serializable too.
 */
public class Message implements Serializable {

	/**
	 * A different value on either end makes reading the object fail, so keep it unless the fields
	 * change incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String receiverAddress;
	private int receiverPortNumber;
	private Serializable content;

	/**
	 Message class carries a content to the receiver that it names
	 @param receiverAddress
	 The host name or address of the receiver
	 @param receiverPortNumber
	 The port number that the receiver listens on
	 @param content
	 */
	public Message(String receiverAddress, int receiverPortNumber, Serializable content) {
		this.receiverAddress = receiverAddress;
		this.receiverPortNumber = receiverPortNumber;
		this.content = content;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public int getReceiverPortNumber() {
		return receiverPortNumber;
	}

	public Serializable getContent() {
		return content;
	}
}
