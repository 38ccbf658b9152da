/*
 * Passes the given message to ProtoMessageBase and adds no behaviour of its own.
 */
package app.core;

public final class ProtoStreamWrapper2
    extends ProtoMessageBase
    implements BaseContract {
    public ProtoStreamWrapper2(com.google.protobuf.s message) {
        super(message);
    }
}
