/*
 * A JSON adapter that waits until the first read or write to look up its real adapter from the
 * AdapterRegistry, then caches it in delegate for every later call. Two flags bypass the lookup:
 * nullSafeRead makes read skip the value and return null, and nullSafeWrite makes write emit a
 * JSON null.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

public final class LazyTypeAdapter extends JsonAdapter {
    /**
     * This stays null until first use, and read and write share it, so whichever runs first fills
     * it for both.
     */
    public JsonAdapter delegate;
    public final Gson2 gson;
    public final boolean nullSafeRead;
    public final boolean nullSafeWrite;
    public final AdapterRegistry factory;
    public final TypeToken typeToken;

    public LazyTypeAdapter(Gson2 gson2, boolean nullSafeRead, boolean nullSafeWrite, AdapterRegistry registry, TypeToken typeToken) {
        this.gson = gson2;
        this.nullSafeRead = nullSafeRead;
        this.nullSafeWrite = nullSafeWrite;
        this.factory = registry;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader2 jsonReader) {
        if (this.nullSafeRead) {
            // Skipping leaves the reader positioned after the value, so parsing of the enclosing
            // object or array can continue.
            jsonReader.skipValue();
            return null;
        }
        JsonAdapter current = this.delegate;
        JsonAdapter adapter = current;
        if (current == null) {
            // resolve the delegate lazily on first use
            adapter = this.factory.getDelegateAdapter(this.gson, this.typeToken);
            this.delegate = adapter;
        }

        return adapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object value) {
        // The value argument is ignored here, so with this flag set every write produces null,
        // whatever the value.
        if (this.nullSafeWrite) {
            jsonWriter.nullValue();
        } else {
            JsonAdapter current = this.delegate;
            JsonAdapter adapter = current;
            if (current == null) {
                adapter = this.factory.getDelegateAdapter(this.gson, this.typeToken);
                this.delegate = adapter;
            }

            adapter.write(jsonWriter, value);
        }
    }
}
