/*
 * Passes a message to ProtoMessageBase and exposes it as a ContentType.
 */
package app.core;

public final class ProtoHolder extends ProtoMessageBase implements ContentType {
    public ProtoHolder(com.google.protobuf.s message) {
        super(message);
    }
}
