/*
 * Encodes a TimeRange by writing its startMs and endMs through a ValueWriter as fields carrying
 * protobuf tags 1 and 2. The two FieldSpecs and the single shared INSTANCE are built once when the
 * class loads.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeAdapter implements ModelEncoder {
    public static final TimeRangeAdapter INSTANCE;
    public static final FieldSpec END_MS;
    public static final FieldSpec START_MS;

    static  {
        TimeRangeAdapter timeRangeAdapter;
        timeRangeAdapter = new TimeRangeAdapter();
        INSTANCE = timeRangeAdapter;
        HashMap map = Utils.mapOf(ProtobufTag.class, new ProtobufTagValue(1));
        START_MS = new FieldSpec("startMs", Utils.copyOf(map));
        HashMap map1 = Utils.mapOf(ProtobufTag.class, new ProtobufTagValue(2));
        END_MS = new FieldSpec("endMs", Utils.copyOf(map1));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.add(START_MS, timeRange.startMs);
        valueWriter.add(END_MS, timeRange.endMs);
    }
}
