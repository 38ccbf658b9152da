/*
 * Protocol-buffer lite builder for a mutation path verb whose setter edits the message under
 * construction.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.microsoft.clarity.protomodels.mutationpayload.MutationPayload$PathVerb;

public final class PathVerbMessage extends ProtoMessageBase implements PathVerbOrBuilder {
    public PathVerbMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setType(PathVerbType type) {
        // Copies the instance before mutating, so a shared default instance stays unchanged.
        copyOnWrite();
        ((MutationPayload$PathVerb) instance).setTypeEnum(type);
    }
}
