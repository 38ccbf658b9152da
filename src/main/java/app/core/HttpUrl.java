/*
 * Wraps an OkHttp URL so that equality, hashing and text come from it, and newBuilder opens an
 * editable copy.
 */
package app.core;

/**
 * A parsed http or https URL: hands on to OkHttp's {@link okhttp3.HttpUrl}.
 */
public final class HttpUrl {
    public final okhttp3.HttpUrl url;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public HttpUrlBuilder newBuilder() {
        return new HttpUrlBuilder(this.url.newBuilder());
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal only when their OkHttp URLs are; a bare okhttp3.HttpUrl never
        // equals a wrapper.
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
