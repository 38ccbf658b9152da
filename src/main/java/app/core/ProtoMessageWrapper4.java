/*
 * A final subclass that forwards its message to ProtoMessageBase and adds no members.
 */
package app.core;

public final class ProtoMessageWrapper4 extends ProtoMessageBase implements BaseContract {
    public ProtoMessageWrapper4(com.google.protobuf.s message) {
        super(message);
    }
}
