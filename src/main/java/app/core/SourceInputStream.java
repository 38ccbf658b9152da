package app.core;

/**
 * An input stream over a source.
 */
public abstract class SourceInputStream extends java.io.InputStream {
}
