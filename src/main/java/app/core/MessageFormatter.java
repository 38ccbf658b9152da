package app.core;

/** Compose's Path.addRoundRect, as a rounded outline builds its path. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void addRoundRect(Path2 path, RoundedRectangle rect) {
        ((PlatformPath) path).addRoundRect(rect);
    }
}
