/*
 * Each instance wraps one android.graphics.Path that every method reads or changes. Rectangles and
 * rounded rectangles are added to it, bounds are read from it, and reset clears it. applyOp
 * narrows its operands and passes them to op, which combines them into this path.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Compose's AndroidPath: a graphics path over the platform's Path. op takes Compose's path
 * operations (0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference).
 */
public final class PlatformPath implements Path2, AndroidDrawPath {
    public final Path internalPath = new Path();

    public boolean op(PathLike first, PathLike second, int operation) {
        Path.Op op;
        // Codes other than 0, 1, 2 and 4 fall to default and become XOR, so 3 and any unknown code
        // act alike.
        switch (operation) {
            case 0:
                op = Path.Op.DIFFERENCE;
                break;
            case 1:
                op = Path.Op.INTERSECT;
                break;
            case 4:
                op = Path.Op.REVERSE_DIFFERENCE;
                break;
            case 2:
                op = Path.Op.UNION;
                break;
            default:
                op = Path.Op.XOR;
                break;
        }
        // The combined shape replaces this path's contents. The casts throw ClassCastException if
        // either operand is another kind of PathLike.
        return internalPath.op(((PlatformPath) first).internalPath, ((PlatformPath) second).internalPath, op);
    }

    @Override
    public boolean applyOp(AndroidDrawPath first, DrawPath second, int operation) {
        return op((PlatformPath) first, (PlatformPath) second, operation);
    }

    @Override
    public BoundsRect bounds() {
        RectF rect = new RectF();
        internalPath.computeBounds(rect, true);
        // A rectangle from (0,0) to (10,5), added with addRect, comes back as BoundsRect(0, 0, 10,
        // 5).
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void reset() {
        internalPath.reset();
    }

    public void addRect(Rect2 rect) {
        // Contours are added counter-clockwise, and direction affects filling where contours
        // overlap.
        internalPath.addRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), Path.Direction.CCW);
    }

    public void addRoundRect(RoundedRectangle rect) {
        // Eight floats, an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, as addRoundRect expects.
        float[] radii = {
                RadiusPair.x(rect.topLeftRadius), RadiusPair.y(rect.topLeftRadius),
                RadiusPair.x(rect.topRightRadius), RadiusPair.y(rect.topRightRadius),
                RadiusPair.x(rect.bottomRightRadius), RadiusPair.y(rect.bottomRightRadius),
                RadiusPair.x(rect.bottomLeftRadius), RadiusPair.y(rect.bottomLeftRadius)};
        internalPath.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW);
    }
}
