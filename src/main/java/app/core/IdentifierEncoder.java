package app.core;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey IDENTIFIER_KEY = FieldKey.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedModel model = (EncodedModel) obj;
        ValueWriter writer = (ValueWriter) obj2;
        // Writes only the identifier field; a model that is not a UserIdentity fails the cast.
        writer.add(IDENTIFIER_KEY, ((UserIdentity) model).identifier);
    }
}
