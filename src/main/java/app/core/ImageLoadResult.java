package app.core;

/** The outcome of an image load that a painter node shows, set as its semantics property. */
public final class ImageLoadResult {
}
