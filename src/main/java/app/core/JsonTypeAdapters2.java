/*
 * Reads crash-report JSON from an Android JsonReader into plain Java collections, and holds a
 * shared Gson for writing. readList handles an array's framing and hands each element to a
 * caller-supplied reader, while readValue recurses through nested objects and arrays.
 */
package app.core;

import android.util.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The crash report's JSON side: its serializer (gson), and reads of a list and of any value. */
public final class JsonTypeAdapters2 {
    public static final Gson serializer = new Gson();

    private JsonTypeAdapters2() {
    }

    /** A JSON array, each element read by the reader. */
    public static List readList(JsonReader jsonReader, JsonObjectReader elementReader) throws IOException {
        ArrayList list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // The element reader must consume exactly one value; otherwise hasNext and endArray
            // meet a misplaced token.
            list.add(elementReader.read(jsonReader));
        }
        jsonReader.endArray();
        return list;
    }

    /** Any JSON value: objects as maps, arrays as lists, numbers as Long or Double. */
    public static Object readValue(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps keys in document order, and a repeated key keeps its first
                // position but takes the last value.
                Map map = new LinkedHashMap();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    map.put(jsonReader.nextName(), readValue(jsonReader));
                }
                jsonReader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List list = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    list.add(readValue(jsonReader));
                }
                jsonReader.endArray();
                return list;
            }
            case NUMBER: {
                // Reading the number as text lets whole values become Long: "42" gives 42L, while
                // "4.5" or "1e3" fails parseLong and becomes 4.5 or 1000.0. A whole number beyond
                // long's range also falls back to a Double.
                String number = jsonReader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException notWhole) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case NULL:
                jsonReader.nextNull();
                return null;
            // In normal use only a STRING token reaches this branch; at a name or an end token,
            // nextString throws IllegalStateException.
            default:
                return jsonReader.nextString();
        }
    }
}
