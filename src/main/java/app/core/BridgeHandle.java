package app.core;

/**
 * Adds nothing to BridgeBase. It only wraps the given ProtoMessage.
 */
public final class BridgeHandle extends BridgeBase {
    public BridgeHandle(ProtoMessage message) {
        super(message);
    }
}
