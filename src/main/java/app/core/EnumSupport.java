package app.core;

/**
 * Name, equality and hash of enum values that R8 turned into ints (0 stands for none).
 */
public final class EnumSupport {
    public static String nameOf(int value) {
        return value == 0 ? "null" : String.valueOf(value);
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    public static int hashOf(int value) {
        return value;
    }

    /** The enum's ordinal: R8 numbers the values from 1, so 0 (none) throws as a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
