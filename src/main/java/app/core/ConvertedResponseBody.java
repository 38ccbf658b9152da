package app.core;

/**
 * Holds only the converted source and its length; the raw body is never available.
 */
public final class ConvertedResponseBody extends ResponseBodyBase {
    public final BodyMediaType source;
    public final long contentLength;

    public ConvertedResponseBody(BodyMediaType source, long contentLength) {
        this.source = source;
        this.contentLength = contentLength;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final BodyMediaType getSource() {
        return this.source;
    }

    @Override
    public final Delegate getRawSource() {
        // Always throws, so callers must read through getSource.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
