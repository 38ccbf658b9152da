package app.core;

import java.io.IOException;

public final class BufferedResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public IOException failure;
    public final BufferedSourceImpl source;

    /**
     * delegate.source() is read once here; every source() call returns the same buffered wrapper,
     * whose reads go through ExceptionCatchingSource.
     */
    public BufferedResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
        this.source = LazyFactory.buffer(new ExceptionCatchingSource(this, delegate.source()));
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
    public final ContentType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BodySource source() {
        return this.source;
    }
}
