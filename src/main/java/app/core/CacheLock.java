package app.core;

/** The typeface cache's lock object. */
public final class CacheLock {
}
