package app.core;

/** What gives a text cursor handle's packed position. */
public interface HandlePositionSource {
    long position();
}
