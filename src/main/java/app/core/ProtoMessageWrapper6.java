/*
 * Wraps a protobuf message, passing it unchanged to ProtoMessageBase.
 */
package app.core;

public final class ProtoMessageWrapper6
extends ProtoMessageBase
implements BaseContract {
    public ProtoMessageWrapper6(com.google.protobuf.s wrapped) {
        super(wrapped);
    }
}
