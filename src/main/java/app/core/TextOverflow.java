package app.core;

/**
 * Compose's TextOverflow as the packed int the text code stores (1 clip, 2 ellipsis, 3 visible,
 * 4 start ellipsis, 5 middle ellipsis): equality and the name TextLayoutInput prints.
 */
public final class TextOverflow {
    private TextOverflow() {
    }

    public static boolean isSame(int a, int b) {
        return a == b;
    }

    public static String describe(int value) {
        switch (value) {
            case 1: return "Clip";
            case 2: return "Ellipsis";
            case 3: return "Visible";
            case 4: return "StartEllipsis";
            case 5: return "MiddleEllipsis";
            default: return "Invalid";
        }
    }
}
