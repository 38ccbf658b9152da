package app.core;

import java.util.Arrays;

/**
 * Compose's MutableVector as the R8 code reads it: content holds the entries, size how many of them
 * are in use.
 */
public class MutableVectorList {
    public Object[] content;
    public int size;

    public MutableVectorList(Object[] content) {
        this.content = content;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        content[size] = null;
        return removed;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
