/*
 * Wraps a single TouchTarget fixed at construction.
 */
package app.core;

public final class TransformHolder {
    public final TouchTarget delegate;

    public TransformHolder(TouchTarget touchTarget) {
        this.delegate = touchTarget;
    }
}
