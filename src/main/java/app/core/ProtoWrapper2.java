/*
 * Wraps a protobuf message by handing it to ProtoMessageBase.
 */
package app.core;

public final class ProtoWrapper2 extends ProtoMessageBase implements BaseContract {
    public ProtoWrapper2(com.google.protobuf.s message) {
        super(message);
    }
}
