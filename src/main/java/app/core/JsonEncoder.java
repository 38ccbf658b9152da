/*
 * Writes object graphs as JSON through an Android JsonWriter. The field methods write a name
 * followed by its value into the current object. encodeValue picks a JSON form from the runtime
 * type: numbers, byte arrays as Base64, arrays and collections, String-keyed maps, registered
 * per-class encoders, value adapters, enums, and finally the fallback object encoder. Encoders get
 * this instance and call back into the field methods, so nested objects are written recursively
 * through the same writer. The shown code never closes or flushes the Writer the caller supplies.
 */
package app.core;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoder implements ValueWriter, SingleValueWriter {
    public final boolean open;
    public final ObjectEncoderFn objectEncoder;
    /**
     * When true, encodeField drops both the name and the value of a null field. When false, it
     * writes the name followed by null.
     */
    public final boolean skipNulls;
    /**
     * Per-class adapters whose output is written as a bare value, not wrapped in an object. They
     * are consulted only after encoders misses.
     */
    public final Map typeAdapters;
    /**
     * Per-class encoders whose output is wrapped in beginObject and endObject. The lookup uses the
     * exact runtime class, so a subclass does not match its parent's entry.
     */
    public final Map encoders;
    public final JsonWriter writer;

    public JsonEncoder(Writer writer, HashMap hashMap, HashMap hashMap2, FallbackObjectEncoder fallbackEncoder, boolean z) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.encoders = hashMap;
        this.typeAdapters = hashMap2;
        this.objectEncoder = fallbackEncoder;
        this.skipNulls = z;
    }

    /**
     * Goes through encodeField, so skipNulls applies to object values. The primitive adders below
     * always write their field.
     */
    @Override // app.core.ValueWriter
    public final ValueWriter add(FieldInfo fieldInfo, Object obj) throws IOException {
        return encodeField(obj, fieldInfo.name);
    }

    @Override // app.core.ValueWriter
    public final ValueWriter addBoolean(FieldInfo fieldInfo, boolean z) throws IOException {
        String str = fieldInfo.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        // The name has to come before the value, and JsonWriter throws if a name is written while
        // no object is open.
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    @Override // app.core.ValueWriter
    public final ValueWriter addDouble(FieldInfo fieldInfo, double d) throws IOException {
        String str = fieldInfo.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(d);
        return this;
    }

    @Override // app.core.ValueWriter
    public final ValueWriter addInt(FieldInfo fieldInfo, int i) throws IOException {
        String str = fieldInfo.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override // app.core.ValueWriter
    public final ValueWriter addLong(FieldInfo fieldInfo, long j) throws IOException {
        String str = fieldInfo.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    public final JsonEncoder encodeField(Object obj, String str) throws IOException {
        // In both branches the name is written only when a value, or an explicit null, will follow
        // it, which keeps the JsonWriter's name and value pairing intact.
        if (!this.skipNulls) {
            ensureOpen();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            encodeValue(obj);
            return this;
        }
        if (obj != null) {
            ensureOpen();
            this.writer.name(str);
            encodeValue(obj);
        }
        return this;
    }

    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonEncoder encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Number is checked first, so boxed integers, longs, doubles and other Number types go
        // straight out as JSON numbers, bypassing every encoder lookup.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureOpen();
                // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. A byte array
                // therefore becomes one string, never an array of numbers.
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    jsonWriter.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    ensureOpen();
                    jsonWriter.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                // Boxed number arrays and other object arrays recurse per element, so null
                // elements become JSON null and nested arrays nest.
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    encodeValue(obj2);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object obj3 : (Collection) obj) {
                encodeValue(obj3);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            jsonWriter.beginObject();
            // Entry values go through encodeField, so skipNulls also drops null map values. A key
            // that is not a String fails the cast and is rethrown as AppException naming the key
            // and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new AppException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // The order of checks matters. Object encoders come first, then value adapters, then
        // enums, then the fallback, so an enum with a registered encoder uses that encoder and not
        // its name.
        EncoderFn encoder = (ObjectEncoderFn) this.encoders.get(obj.getClass());
        if (encoder != null) {
            jsonWriter.beginObject();
            encoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        EncoderFn valueEncoder = (ValueEncoderFn) this.typeAdapters.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums implementing NumberedEnum are written as their number. Other enums are written
            // by name, so a constant RED becomes the string "RED".
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                ensureOpen();
                jsonWriter.value(number);
            } else {
                String name = ((Enum) obj).name();
                ensureOpen();
                jsonWriter.value(name);
            }
            return this;
        }
        // Any type that matches nothing above goes to the fallback encoder inside a fresh JSON
        // object.
        jsonWriter.beginObject();
        this.objectEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * The single-value methods write a bare value with no preceding name, so they only fit where
     * the writer currently expects a value.
     */
    @Override // app.core.SingleValueWriter
    public final SingleValueWriter valueBoolean(boolean z) throws IOException {
        ensureOpen();
        this.writer.value(z);
        return this;
    }

    @Override // app.core.SingleValueWriter
    public final SingleValueWriter valueString(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }
}
