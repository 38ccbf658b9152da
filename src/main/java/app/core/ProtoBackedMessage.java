/*
 * Final message type that passes the given protobuf message to ProtoMessageBase and adds only the
 * ProtoMarker tag.
 */
package app.core;

public final class ProtoBackedMessage extends ProtoMessageBase implements ProtoMarker {
    public ProtoBackedMessage(com.google.protobuf.s message) {
        super(message);
    }
}
