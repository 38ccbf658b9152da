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
}
