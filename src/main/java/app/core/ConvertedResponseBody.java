/*
 * Response body that reports only a media type and a length for content already converted
 * elsewhere; its bytes can never be read, because source() always throws IllegalStateException.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType source;
    /**
     * Returned unchanged by contentLength(); OkHttp treats -1 as an unknown length.
     */
    public final long contentLength;

    public ConvertedResponseBody(MediaType source, long contentLength) {
        this.source = source;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.source;
    }

    @Override
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
