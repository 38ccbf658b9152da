package app.core;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value (an object of a crash report) from a JSON stream. */
public interface JsonObjectReader {
    Object read(JsonReader jsonReader) throws IOException;
}
