/*
 * Encodes a TimedValue into a ValueWriter as two fields, each named by a FieldDescriptor that
 * carries a ProtoField tag. The static initializer builds the descriptors once, and they are
 * shared through the singleton INSTANCE.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventEncoder
    implements ObjectEncoder {
    public static final DroppedEventEncoder INSTANCE = new DroppedEventEncoder();
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        // Tags 1 and 3 are the field numbers written alongside each value.
        HashMap map = PathBuilder2.mapOf(ProtoField.class, new FieldTag(1));
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", PathBuilder2.unmodifiable(map));

        HashMap hashMap = PathBuilder2.mapOf(ProtoField.class, new FieldTag(3));
        reasonDescriptor = new FieldDescriptor("reason", PathBuilder2.unmodifiable(hashMap));
    }

    @Override

    public final void encode(Object obj, Object obj2) throws IOException {
        TimedValue timedValue = (TimedValue)obj;
        ValueWriter valueWriter = (ValueWriter)obj2;
        // timeUs is written under the eventsDroppedCount field and payload under reason.
        valueWriter.writeLong(eventsDroppedCountDescriptor, timedValue.timeUs);
        valueWriter.write(reasonDescriptor, timedValue.payload);
    }
}
