package app.core;

/** Compose's KeyEventType comparison (1 KeyUp, 2 KeyDown). */
public final class KeyEventTypes {
    private KeyEventTypes() {
    }

    public static boolean isType(int type, int other) {
        return type == other;
    }
}
