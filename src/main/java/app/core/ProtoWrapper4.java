/*
 * Passes the given instance to ProtoMessageBase and adds no members of its own.
 */
package app.core;

public final class ProtoWrapper4 extends ProtoMessageBase implements BaseContract {
    public ProtoWrapper4(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
