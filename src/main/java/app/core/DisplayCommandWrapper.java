/*
 * Builder-style wrapper that writes single fields of a display-command protobuf message held in
 * the inherited instance. Each setter first calls ensureMutable, then casts that instance to the
 * display-command message and sets one field.
 */
package app.core;

import com.microsoft.clarity.protomodels.mutationpayload.MutationPayload$DisplayCommand;

public final class DisplayCommandWrapper extends ProtoMessageBase implements ProtoBuilderContract {
    public final void applyTypeEnum(DisplayCommandType type) {
        ensureMutable();
        ((MutationPayload$DisplayCommand) this.instance).setTypeEnum(type);
    }

    public final void applyName(String name) {
        ensureMutable();
        ((MutationPayload$DisplayCommand) this.instance).setName(name);
    }

    public final void applyId(int id) {
        ensureMutable();
        ((MutationPayload$DisplayCommand) this.instance).setId(id);
    }

    public final void applyPaintIndex(int paintIndex) {
        ensureMutable();
        ((MutationPayload$DisplayCommand) this.instance).setPaintIndex(paintIndex);
    }

    /**
     * The given message is handed to the base, whose instance the setters cast to the
     * display-command message.
     */
    public DisplayCommandWrapper(com.google.protobuf.s payload) {
        super(payload);
    }
}
