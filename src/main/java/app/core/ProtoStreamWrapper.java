/*
 * Passes the given stream straight to the superclass constructor and adds no behavior of its own.
 */
package app.core;

public final class ProtoStreamWrapper extends com.google.protobuf.q {
  public ProtoStreamWrapper(com.google.protobuf.s stream) {
    super(stream);
  }
}
