package app.core;

/** protobuf-lite's GeneratedMessageLite.Builder, made from a message's default instance. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MessageLiteBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    protected MessageLiteBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
