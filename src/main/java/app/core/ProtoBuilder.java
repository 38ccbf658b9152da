package app.core;

public final class ProtoBuilder extends MessageLiteBuilder {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
