package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * The source a {@link BufferedResponseBody} reads through: an IOException from the delegate is kept
 * in the body's {@code failure} before it is thrown on.
 */
public final class ExceptionCatchingSource extends ForwardingSource {
    private final BufferedResponseBody body;

    public ExceptionCatchingSource(BufferedResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.failure = e;
            throw e;
        }
    }
}
