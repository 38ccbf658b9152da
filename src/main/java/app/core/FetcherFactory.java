package app.core;

import android.net.Uri;

/** Glide's local Uri fetcher factory under R8's names: a fetcher for one content Uri. */
public interface FetcherFactory {
    UriFetcher openContentStream(Uri uri);
}
