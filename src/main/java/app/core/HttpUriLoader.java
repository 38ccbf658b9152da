/*
 * A loader factory that turns a Uri into an HTTP fetcher. It passes along the two lazily supplied
 * header sources and the cache flag given at construction.
 */
package app.core;

import android.net.Uri;

public final class HttpUriLoader implements LoaderFactory {
    public final LazyValue headers;
    public final LazyValue fallbackHeaders;
    public final boolean cacheEnabled;

    public HttpUriLoader(LazyValueImpl headers, LazyValueImpl fallbackHeaders, boolean cacheEnabled) {
        this.headers = headers;
        this.fallbackHeaders = fallbackHeaders;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final ResourceFetcher loadUri(Object obj, LoadOptions options) {
        ResourceFetcher str;
        Uri toString = (Uri) obj;
        // Only http and https schemes get a fetcher; any other scheme yields null. The cast
        // expects a Uri as input.
        if (Intrinsics.areEqual(toString.getScheme(), "http") || Intrinsics.areEqual(toString.getScheme(), "https")) {
            str = new HttpUriFetcher(toString.toString(), options, this.headers, this.fallbackHeaders, this.cacheEnabled);
        } else {
            str = null;
        }
        return str;
    }
}
