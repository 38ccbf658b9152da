/*
 * Wraps a protobuf message in ProtoMessageBase and marks it as a BaseContract.
 */
package app.core;

public final class ProtoBufferSource extends ProtoMessageBase implements BaseContract {
    public ProtoBufferSource(com.google.protobuf.MessageInstance message) {
        super(message);
    }
}
