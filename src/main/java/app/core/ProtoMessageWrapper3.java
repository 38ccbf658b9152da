/*
 * Final ProtoMessageBase subclass that passes its protobuf delegate upward and implements
 * ProtoMessageContract.
 */
package app.core;

public final class ProtoMessageWrapper3 extends ProtoMessageBase implements ProtoMessageContract {
    public ProtoMessageWrapper3(com.google.protobuf.s delegate) {
        super(delegate);
    }
}
