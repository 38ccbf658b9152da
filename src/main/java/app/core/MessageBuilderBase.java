package app.core;

/** Another name of protobuf-lite's GeneratedMessageLite.Builder (see MessageLiteBuilder). */
public abstract class MessageBuilderBase extends MessageLiteBuilder {
    protected MessageBuilderBase(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
