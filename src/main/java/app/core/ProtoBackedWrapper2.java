/*
 * Wraps a protobuf message via ProtoMessageBase and tags it with BaseContract.
 */
package app.core;

public final class ProtoBackedWrapper2 extends ProtoMessageBase implements BaseContract {
    public ProtoBackedWrapper2(com.google.protobuf.s message) {
        super(message);
    }
}
