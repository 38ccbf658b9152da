/*
 * Wraps a protobuf message in the shared ProtoMessageBase behaviour, adding nothing.
 */
package app.core;

public final class BridgeHandle extends ProtoMessageBase {
    public BridgeHandle(com.google.protobuf.s message) {
        super(message);
    }
}
