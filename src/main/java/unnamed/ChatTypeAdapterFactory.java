/*
 * Registered with Gson, the factory claims only the Chat type and wraps Gson's own Chat adapter.
 * Reading parses the object to a tree and lifts out searchResult. The delegate then builds the
 * Chat, and searchResult is parsed separately and set on it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.websearch.SearchResult;

import java.io.IOException;

/**
 * Reads Chat objects whose "searchResult" arrives either as an object or as an embedded JSON
 * string (as app.core.ChatTypeAdapter does); every other type, and all writing, is left to Gson.
 */
public final class ChatTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson to try the next factory, so other types are unaffected.
        if (type.getRawType() != Chat.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is Gson's usual Chat adapter and
        // reading does not recurse back here.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement parsed = elements.read(in);
                if (parsed == null || parsed.isJsonNull()) {
                    return null;
                }
                JsonObject json = parsed.getAsJsonObject();
                // Removing the field first keeps the delegate from trying to parse a string as a
                // SearchResult object.
                JsonElement raw = json.remove("searchResult");
                T chat = delegate.fromJsonTree(json);
                if (raw != null && !raw.isJsonNull()) {
                    // A primitive such as "searchResult":"{...}" has its text parsed as JSON,
                    // while an object is converted directly. A missing or JSON-null value leaves
                    // the field as the delegate built it.
                    SearchResult result = raw.isJsonPrimitive()
                            ? gson.fromJson(raw.getAsString(), SearchResult.class)
                            : gson.fromJson(raw, SearchResult.class);
                    ((Chat) chat).setSearchResult(result);
                }
                return chat;
            }
        };
    }
}
