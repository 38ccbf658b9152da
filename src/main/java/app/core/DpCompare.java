package app.core;

/** Compose's Dp equality: two dp values compare as floats. */
public final class DpCompare {
    private DpCompare() {
    }

    public static boolean equalTo(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
