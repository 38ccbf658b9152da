/*
 * Immutable holder for a single WrappedContent, set once at construction.
 */
package app.core;

public final class WrappedValue {
    public final WrappedContent wrapped;

    public WrappedValue(WrappedContent content) {
        this.wrapped = content;
    }
}
