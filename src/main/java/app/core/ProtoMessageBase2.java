/*
 * A final subclass whose only constructor passes the given message straight to its superclass.
 */
package app.core;

public final class ProtoMessageBase2 extends com.google.protobuf.q {
    public ProtoMessageBase2(com.google.protobuf.s message) {
        super(message);
    }
}
