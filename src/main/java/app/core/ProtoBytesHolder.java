/*
 * A protobuf message built from the given value, which goes straight to ProtoMessageBase.
 */
package app.core;

public final class ProtoBytesHolder extends ProtoMessageBase implements ProtoAccessor {

  public ProtoBytesHolder(com.google.protobuf.s bytes) {
    super(bytes);
  }
}
