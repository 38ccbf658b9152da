/*
 * Builder for a protobuf lite message, delegating all work to MessageLiteBuilder.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder extends MessageLiteBuilder {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
