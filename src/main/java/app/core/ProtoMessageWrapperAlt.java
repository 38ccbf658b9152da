/*
 * Adds BaseContract to ProtoMessageBase; the constructor only forwards its argument.
 */
package app.core;

public final class ProtoMessageWrapperAlt extends ProtoMessageBase implements BaseContract {
    public ProtoMessageWrapperAlt(com.google.protobuf.s sVar) {
        super(sVar);
    }
}
