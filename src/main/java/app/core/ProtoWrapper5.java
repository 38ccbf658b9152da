package app.core;

/**
 * Wraps a protobuf message through ProtoMessageBase and implements ProtoAccessor.
 */
public final class ProtoWrapper5 extends ProtoMessageBase implements ProtoAccessor {
    public ProtoWrapper5(com.google.protobuf.s msg) {
        super(msg);
    }
}
