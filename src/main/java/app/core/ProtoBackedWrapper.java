/*
 * Hands a com.google.protobuf.s value to ProtoMessageBase and adds the ProtoView interface, with
 * no members of its own.
 */
package app.core;

public final class ProtoBackedWrapper extends ProtoMessageBase implements ProtoView {

    public ProtoBackedWrapper(com.google.protobuf.s message) {
        super(message);
    }
}
