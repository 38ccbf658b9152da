package app.core;

/**
 * A trace context as a flat array of key/value pairs (keys at even indices). It is never changed
 * in place: AndroidUtils.putContextElement gives a new context with the span put in.
 */
public final class ElementContext {
    public final Object[] elements;

    public ElementContext(Object[] elements) {
        this.elements = elements;
    }
}
