/*
 * Concrete message entry that only passes its message to ProtoMessageBase.
 */
package app.core;

public final class ProtoMessageEntry extends ProtoMessageBase implements ProtoMessageSource {
    public ProtoMessageEntry(com.google.protobuf.s message) {
        super(message);
    }
}
