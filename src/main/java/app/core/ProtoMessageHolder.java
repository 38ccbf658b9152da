/*
 * Passes its constructor argument to ProtoMessageBase and adds no behavior of its own.
 */
package app.core;

public final class ProtoMessageHolder extends ProtoMessageBase implements BaseContract {
    public ProtoMessageHolder(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
