/*
 * Protobuf message wrapper built on ProtoMessageBase and typed as ContentType.
 */
package app.core;

public final class ProtoMessageWrapper2
        extends ProtoMessageBase
        implements ContentType {

    public ProtoMessageWrapper2(com.google.protobuf.s message) {
        super(message);
    }
}
