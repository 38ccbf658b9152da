/*
 * Protobuf-lite builder that hands its message's default instance to MessageBuilderBase.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder2 extends MessageBuilderBase {
    public ProtoBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
