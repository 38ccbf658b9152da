/*
 * Applies one stored payload to the visitor's builder, choosing the setter by kind: 0 sets the
 * label, 1 the descriptor, 2 the profile, and any other value the metadata.
 */
package app.core;

public final class DispatchAction implements ContextAction {
    public final int kind;
    public final Object payload;

    public DispatchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void applyTo(ActionContext visitor) {
        switch (this.kind) {
    case 0: {
      visitor.builder.setLabel((String) this.payload);
                return;
    }

    case 1: {
      visitor.builder.setDescriptor((Descriptor) this.payload);
                return;
    }

    case 2: {
      visitor.builder.setProfile((Profile) this.payload);
                return;
    }

    // Every kind outside 0 to 2 lands here, so the payload must be Metadata, or else the cast
    // throws ClassCastException.
    default: {
      visitor.builder.setMetadata((Metadata) this.payload);
                return;
    }

        }
    }
}
