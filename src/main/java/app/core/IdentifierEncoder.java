/*
 * Firebase ObjectEncoder that writes a UserIdentity's identifier under the field name
 * "identifier"; INSTANCE is a shared instance with no state.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The value is cast to EncodedModel and then to UserIdentity, so any other type fails with
        // ClassCastException.
        EncodedModel model = (EncodedModel) obj;
        ObjectEncoderContext writer = (ObjectEncoderContext) obj2;
        writer.add(IDENTIFIER_KEY, ((UserIdentity) model).identifier);
    }
}
