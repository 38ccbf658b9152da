package app.core;

/**
 * Supplies the current Span; implementations decide what current means.
 */
public interface CurrentSource {

    Span current();

}
