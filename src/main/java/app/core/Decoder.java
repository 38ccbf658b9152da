package app.core;

import java.io.IOException;

/**
 * Reads one object from source; an IOException goes to the caller.
 */
public interface Decoder {
    Object readFrom(ContentEvent source) throws IOException;
}
