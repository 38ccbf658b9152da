/*
 * Immutable record of a value with an index and a start and end position; the constructor takes
 * the value first.
 */
package app.core;

public final class TaggedValue {
    public final int index;
    public final Object value;
    public final int start;
    public final int end;
    public TaggedValue(Object value, int index, int start, int end) {
        this.index = index;
        this.value = value;
        this.start = start;
        this.end = end;
    }
}
