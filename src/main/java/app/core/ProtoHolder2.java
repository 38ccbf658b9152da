package app.core;

/**
 * Hands a protobuf message to ProtoMessageBase and also implements ContentType.
 */
public final class ProtoHolder2 extends ProtoMessageBase
    implements ContentType {
    public ProtoHolder2(com.google.protobuf.s message) {
        super(message);
    }
}
