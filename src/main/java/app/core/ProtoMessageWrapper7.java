/*
 * Wraps a protobuf message through ProtoMessageBase and marks the wrapper as a BaseContract.
 */
package app.core;

public final class ProtoMessageWrapper7
    extends ProtoMessageBase
    implements app.core.BaseContract
{
    public ProtoMessageWrapper7(final com.google.protobuf.s message) {
        super(message);
    }
}
