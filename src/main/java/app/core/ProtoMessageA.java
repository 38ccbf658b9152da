/*
 * Passes its constructor argument to ProtoMessageBase and adds no behavior of its own.
 */
package app.core;

public final class ProtoMessageA extends ProtoMessageBase implements BaseContract {
    public ProtoMessageA(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
