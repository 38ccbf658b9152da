package app.core;

/**
 * A generated message's or builder's view of its fields (protobuf-lite's MessageLiteOrBuilder); the app reads no field through it.
 */
public interface ProtoMarker extends com.google.protobuf.MessageLiteOrBuilder {
}
