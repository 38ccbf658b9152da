package app.core;

public final class ProtoBuilder2 extends MessageBuilderBase {
    public ProtoBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
