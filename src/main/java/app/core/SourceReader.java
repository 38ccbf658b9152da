package app.core;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import kotlin.Unit;

/**
 * Reader over a Delegate's byte stream, decoded with the charset from charsetOrDefault.
 */
public final class SourceReader extends Reader {
    public final Delegate source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader delegateReader;

    public SourceReader(Delegate delegate, Charset charset) {
        Intrinsics.checkParameterIsNotNull(delegate, "source");
        Intrinsics.checkParameterIsNotNull(charset, "charset");
        super();
        this.source = delegate;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        // Closing does not check the flag, so a second close runs again.
        closed = true;
        var reader = delegateReader;
        Unit unit;
        if (reader != null) {
            reader.close(); unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Before the first read no decoder exists, so the source is closed directly.
        if (unit == null) {
            source.close();
        }
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        Intrinsics.checkParameterIsNotNull(cbuf, "cbuf");
        if (!closed) {
            var reader = delegateReader;
            // The decoder is built lazily, so a reader that is never read never opens the stream.
            if (reader == null) {
                reader = new InputStreamReader(source.inputStream(), Util.charsetOrDefault(source, this.charset));
                delegateReader = reader;
            }
            return reader.read(cbuf, off, len);
        }
        // Reading after close always throws IOException("Stream closed").
        StringBuilder sb = new StringBuilder();
        sb.append("Stream closed");
        throw new IOException(sb.toString());
    }
}
