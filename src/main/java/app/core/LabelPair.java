/*
 * Immutable holder for two strings, first and second, with no behavior.
 */
package app.core;

public final class LabelPair {
    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
