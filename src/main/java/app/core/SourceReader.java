/*
 * The decoding reader is created on the first read, so the byte order mark is read from the source
 * only then. After close, every read throws IOException "Stream closed", and readInto reads raw
 * bytes without going through the decoder.
 */
package app.core;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import kotlin.Unit;
import okio.BufferedSource;

/**
 * OkHttp's BOM-aware reader: reads a source's byte stream, decoded with the charset its byte order mark
 * names (readBomAsCharset), else the given one.
 */
public final class SourceReader extends Reader {
    public final BufferedSource source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader delegateReader;

    public SourceReader(BufferedSource delegate, Charset charset) {
        super();
        Intrinsics.checkParameterIsNotNull(delegate, "source");
        Intrinsics.checkParameterIsNotNull(charset, "charset");
        this.source = delegate;
        this.charset = charset;
    }

    /**
     * closed is set before anything is closed, so reads fail even if closing throws. Closing the
     * delegate also closes the stream it wraps, and the source is closed directly only when no
     * read ever happened.
     */
    @Override
    public final void close() throws IOException {
        closed = true;
        var reader = delegateReader;
        Unit unit;
        if (reader != null) {
            reader.close(); unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means no delegate reader was ever created.
        if (unit == null) {
            source.close();
        }
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        Intrinsics.checkParameterIsNotNull(cbuf, "cbuf");
        // Reads after close throw instead of returning -1.
        if (!closed) {
            var reader = delegateReader;
            // The delegate is created once and reused, so the byte order mark check runs only on
            // the first read.
            if (reader == null) {
                reader = new InputStreamReader(source.inputStream(), okhttp3.internal.Util.readBomAsCharset(source, this.charset));
                delegateReader = reader;
            }
            return reader.read(cbuf, off, len);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Stream closed");
        throw new IOException(sb.toString());
    }

    /** Reads length bytes of the source into dst from offset on (MultiHandler's transfer). */
    public final void readInto(int offset, int length, byte[] dst) {
        try {
            source.require(length);
            source.read(dst, offset, length);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
