package app.core;

/**
 * Builds a MediaItemSpec: its uri, media id and extras.
 */
public final class RequestSpecBuilder {
    public Object uri;
    public Object mediaId;
    public Object extras;
}
