package app.core;

/**
 * A thing with a count.
 */
public interface Countable {
    int getCount();
}
