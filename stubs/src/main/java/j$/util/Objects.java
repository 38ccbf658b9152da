// Stand-in for j$.util.Objects, the desugared copy of java.util.Objects that D8 puts in an app:
// hands each call on to java.util.Objects.
package j$.util;

public final class Objects {

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    public static int hashCode(Object o) {
        return java.util.Objects.hashCode(o);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return java.util.Objects.requireNonNull(obj, message);
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }

    public static String toString(Object o, String nullDefault) {
        return java.util.Objects.toString(o, nullDefault);
    }
}
