package app.core;

public final class ProtoBufferBase extends ProtoMessageBase implements ChatActions {

  /**
   * Creates an instance from the given data.
   */
  public ProtoBufferBase(com.google.protobuf.s data) {super(data);
  }
}
