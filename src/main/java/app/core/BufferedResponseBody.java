/*
 * Wraps an OkHttp response body so that reads go through an exception-catching source; length,
 * content type and close are passed straight to the wrapped body.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;

public final class BufferedResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public IOException failure;
    public final BufferedSource source;

    public BufferedResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
        // The buffered source is built once and passed this wrapper, so every call to source
        // returns the same object and no buffered bytes are lost between calls.
        this.source = Okio.buffer(new ExceptionCatchingSource(this, delegate.source()));
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
