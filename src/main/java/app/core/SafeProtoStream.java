/*
 * Protobuf subclass that only forwards its single constructor argument to the superclass.
 */
package app.core;

public final class SafeProtoStream extends com.google.protobuf.q {
    public SafeProtoStream(com.google.protobuf.s sVar) {
        super(sVar);
    }
}
