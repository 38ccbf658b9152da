/*
 * Passes its constructor argument to ProtoMessageBase and adds no behavior of its own.
 */
package app.core;

public final class ProtoMessageB extends ProtoMessageBase implements BaseContract {
    public ProtoMessageB(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
