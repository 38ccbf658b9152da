/*
 * Wraps a protobuf message by passing it to ProtoMessageBase and adds no members.
 */
package app.core;

public final class ProtoWrapper extends ProtoMessageBase implements BaseContract {
    public ProtoWrapper(com.google.protobuf.s message) {
        super(message);
    }
}
