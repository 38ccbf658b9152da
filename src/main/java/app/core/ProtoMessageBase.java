package app.core;

/**
 * The base of the app's generated message builders: protobuf-lite's GeneratedMessageLite.Builder,
 * made from the message's default instance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ProtoMessageBase extends com.google.protobuf.GeneratedMessageLite.Builder {
    protected ProtoMessageBase(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
