/*
 * Wraps a rounded rectangle and precomputes a path for it unless the rectangle is empty. Exposes
 * the rectangle's plain bounds as a Rect2. Equality and hash depend only on the rectangle, so
 * shapes built from equal rectangles compare equal.
 */
package app.core;

public final class RectBoundsShape extends ValueProvider {
    public final RoundedRectangle rect;
    public final Path2 shape;

    public RectBoundsShape(RoundedRectangle rect) {
        Path2 returnValue = null;

        this.rect = rect;

        // An empty rectangle leaves shape null rather than an empty path.
        if (!AnimatedContentComposable.isEmptyRect(rect)) {
            returnValue = Intrinsics.createPath();
            MessageFormatter.addRoundRect(returnValue, rect);
        }

        this.shape = returnValue;
    }

    @Override
    public final Rect2 getSource() {
        return new Rect2(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof RectBoundsShape)) {
            return false;
        }

        if (!Intrinsics.areEqual(rect, ((RectBoundsShape) object).rect)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return rect.hashCode();
    }
}
