package app.core;

/**
 * Builds an {@link HttpUrl}: hands on to OkHttp's {@link okhttp3.HttpUrl.Builder}.
 */
public final class HttpUrlBuilder {
    private okhttp3.HttpUrl.Builder builder;

    public HttpUrlBuilder() {
        this.builder = new okhttp3.HttpUrl.Builder();
    }

    public HttpUrlBuilder(okhttp3.HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /**
     * Parses input, resolved against base when base is given. Throws IllegalArgumentException when
     * input is not a well-formed http or https URL.
     */
    public HttpUrlBuilder parse(HttpUrl base, String input) {
        okhttp3.HttpUrl parsed = base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.builder = parsed.newBuilder();
        return this;
    }

    public HttpUrlBuilder addQueryParameter(String name, String value) {
        this.builder.addQueryParameter(name, value);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(this.builder.build());
    }
}
