package app.core;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What every protobuf message and its builder offer: protobuf-lite's {@link MessageLiteOrBuilder}.
 */
public interface BaseContract extends MessageLiteOrBuilder {
}
