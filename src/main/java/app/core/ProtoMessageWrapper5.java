/*
 * Adds ProtoRecordView to ProtoMessageBase; the constructor only forwards its argument.
 */
package app.core;

public final class ProtoMessageWrapper5 extends ProtoMessageBase implements ProtoRecordView {
    public ProtoMessageWrapper5(com.google.protobuf.s sVar) {
        super(sVar);
    }
}
