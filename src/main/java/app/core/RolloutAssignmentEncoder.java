/*
 * Firebase ObjectEncoder, shared through the single static instance, that writes a RolloutVariant
 * as two fields named rolloutId and variantId. Each field's value is taken from the object's field
 * of the same name.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder instance;

    static {
        instance = new RolloutAssignmentEncoder();
    }

    public static final FieldDescriptor rolloutIdKey;
    public static final FieldDescriptor variantIdKey;

    static {
        rolloutIdKey = FieldDescriptor.of("rolloutId");
        variantIdKey = FieldDescriptor.of("variantId");
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both arguments are cast without a check, so anything other than a RolloutVariant and an
        // ObjectEncoderContext throws ClassCastException.
        RolloutVariant rolloutsState = (RolloutVariant) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) object2;
        String string = rolloutsState.rolloutId;
        objectEncoderContext.add(rolloutIdKey, string);
        objectEncoderContext.add(variantIdKey, rolloutsState.variantId);
    }
}
