/*
 * Final ProtoMessageBase subclass that passes its protobuf delegate upward and also implements
 * BaseContract.
 */
package app.core;

public final class ProtoMessageVariant extends ProtoMessageBase implements BaseContract {
    public ProtoMessageVariant(com.google.protobuf.s delegate) {
        super(delegate);
    }
}
