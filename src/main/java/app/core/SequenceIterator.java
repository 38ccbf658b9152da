/*
 * Iterator with three modes over a source, chosen by kind. Kind 0 yields each character of a
 * StringValue, kind 1 yields its indices as strings, and any other kind yields elements of an
 * IndexedList. The bound is read again from the source on each call.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int index;

    public SequenceIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((StringValue) this.source).value.length();
            case 1:
                return this.index < ((StringValue) this.source).value.length();
            default:
                return this.index < ((IndexedList) this.source).count();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                StringValue text = (StringValue) this.source;
                if (i >= text.value.length()) {
                    throw new NoSuchElementException();
                }
                // For the text "ab" this returns "a" and then "b", each as a new StringValue.
                char[] chars = {text.value.charAt(this.index)};
                this.index++;
                return new StringValue(String.valueOf(chars));
            case 1:
                if (this.index >= ((StringValue) this.source).value.length()) {
                    throw new NoSuchElementException();
                }
                int i2 = this.index;
                this.index = i2 + 1;
                // The post-increment returns the old index, so the text "ab" yields "0" and then
                // "1".
                return new StringValue(String.valueOf(i2));
            default:
                int i3 = this.index;
                IndexedList list = (IndexedList) this.source;
                if (i3 >= list.count()) {
                    // Unlike the text modes, this exception's message includes the failing index.
                    throw new NoSuchElementException(TextFormat.prefixed(this.index, "Out of bounds index: "));
                }
                int i4 = this.index;
                this.index++;
                return list.elementAt(i4);
        }
    }

}
