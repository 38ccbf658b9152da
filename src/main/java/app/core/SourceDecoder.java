/*
 * Declares a single read step over a SourceReader that may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface SourceDecoder {

    int readNext(SourceReader reader, int flag, Object continuation, int decoderCount) throws IOException;
}
