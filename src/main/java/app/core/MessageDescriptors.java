/*
 * Builds one shared SessionRequest during class initialization, from a string key type, a message
 * value type and ValueMessage's default instance.
 */
package app.core;

public abstract class MessageDescriptors {
	public static final SessionRequest DESCRIPTOR;

	static {
		StringFieldType keyType = WireFieldType.STRING;
		MessageFieldType valueType = WireFieldType.MESSAGE;
		ValueMessage defaultValue = ValueMessage.getDefaultInstance();
		DESCRIPTOR = new SessionRequest(keyType, valueType, defaultValue);
	}
}
