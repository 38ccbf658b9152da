/*
 * Wraps a protobuf message by handing it unchanged to the base class.
 */
package app.core;

public final class ProtoWrapper6 extends ProtoMessageBase implements ProtoMarker {
   public ProtoWrapper6(com.google.protobuf.s message) {
      super(message);
   }
}
