/*
 * Forwards Gson reads and writes to a delegate adapter that is assigned later through the public
 * field. This lets the adapter be handed out while a cyclic type dependency is still being
 * resolved.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DelegatingAdapter extends SerializationDelegatingTypeAdapter {
    public TypeAdapter delegate;

    @Override
    public final TypeAdapter getSerializationDelegate() {
        TypeAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter;
        }
        // A read or write made before delegate is assigned fails here with a clear message instead
        // of a NullPointerException.
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        return getSerializationDelegate().read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        getSerializationDelegate().write(writer, value);
    }
}
