/*
 * Firebase ObjectEncoder that writes a log entry's content string under the single field named
 * content.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ContentKeyEncoder implements ObjectEncoder {
    public static final ContentKeyEncoder INSTANCE = new ContentKeyEncoder();
    public static final FieldDescriptor CONTENT_KEY = FieldDescriptor.of("content");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RO entry = (RO) obj;
        ObjectEncoderContext valueWriter = (ObjectEncoderContext) obj2;
        // The cast requires each encoded RO to be a LogMessage; any other RO throws
        // ClassCastException here.
        String str = ((LogMessage) entry).content;
        valueWriter.add(CONTENT_KEY, str);
    }

}
