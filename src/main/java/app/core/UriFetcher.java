package app.core;

/** Glide's data fetcher of a local Uri under R8's name: what a FetcherFactory builds. */
public interface UriFetcher {
}
