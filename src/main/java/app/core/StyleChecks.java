package app.core;

/** Compose's FontStyle comparison (0 normal, 1 italic). */
public final class StyleChecks {
    private StyleChecks() {
    }

    public static boolean equalsStyle(int style, int other) {
        return style == other;
    }
}
