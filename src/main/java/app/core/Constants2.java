/*
 * Holds DEFAULT_SIZE: two Integer.MIN_VALUE ints packed into one long by ON0.packTwoInts.
 */
package app.core;

public abstract class Constants2 {
    public static final long DEFAULT_SIZE = ON0.packTwoInts(Integer.MIN_VALUE, Integer.MIN_VALUE);
}
