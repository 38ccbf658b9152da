package app.core;

import java.io.IOException;

public final class ContentKeyEncoder implements FieldEncoder {
    public static final ContentKeyEncoder INSTANCE = new ContentKeyEncoder();
    public static final FieldKey CONTENT_KEY = FieldKey.named("content");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodableEntry entry = (EncodableEntry) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Assumes every entry is a LogMessage and writes only its content under the content key.
        String str = ((LogMessage) entry).content;
        valueWriter.write(CONTENT_KEY, str);
    }

}
