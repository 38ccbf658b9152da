/*
 * An int list that appends into values, doubling the array when it is full.
 */
package app.core;

/**
 * A growable list of ints.
 */
public final class IntArrayList {
    public int[] values;
    public int size;

    public IntArrayList(int capacity) {
        this.values = new int[capacity];
    }

    public void add(int value) {
        if (size == values.length) {
            // max(1, …) lets a zero-capacity list grow instead of being copied to length zero.
            values = java.util.Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }
}
