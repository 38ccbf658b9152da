package app.core;

/** Compose's RoundRect.isEmpty: no area between its edges. */
public final class AnimatedContentComposable {
    private AnimatedContentComposable() {
    }

    public static boolean isEmptyRect(RoundedRectangle rect) {
        return rect.left >= rect.right || rect.top >= rect.bottom;
    }
}
