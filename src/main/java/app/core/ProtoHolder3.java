/*
 * Passes a protobuf message unchanged to the ProtoMessageBase constructor and adds nothing else.
 */
package app.core;

public final class ProtoHolder3 extends ProtoMessageBase implements ProtoRecordOrBuilder {
    public ProtoHolder3(com.google.protobuf.s message) {
        super(message);
    }
}
