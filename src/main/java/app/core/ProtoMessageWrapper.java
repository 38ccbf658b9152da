/*
 * A thin subclass that hands its protobuf message to ProtoMessageBase unchanged.
 */
package app.core;

public final class ProtoMessageWrapper extends ProtoMessageBase implements BaseContract {
    public ProtoMessageWrapper(com.google.protobuf.s message) {
        super(message);
    }
}
