package app.core;

import android.content.ContentResolver;
import android.net.Uri;

/** Glide's local Uri fetcher under R8's name: the kind of data, the Uri and the resolver it opens it with. */
public final class ContentUriFetcher implements UriFetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;

    public ContentUriFetcher(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }
}
