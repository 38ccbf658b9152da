package app.core;

/**
 * Shared helpers that the decompiled code reaches under this one name. Only the members its callers
 * use are here.
 */
public final class LinkifyUtil {
    private LinkifyUtil() {
    }

    /** A border stroke of width dp in a packed colour (Compose's BorderStroke). */
    public static androidx.compose.foundation.BorderStroke stroke(int width, long color) {
        return BorderHelper.stroke(width, color);
    }

    /**
     * Reads a long from the system property, or gives defaultValue when it is unset. A value that is
     * not a number, or lies outside min..max, throws IllegalStateException.
     */
    public static long readLongProperty(String name, long defaultValue, long min, long max) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** Redraws a ripple node (Compose's invalidateDraw; CaseContinuation's case 9). */
    public static void refresh(ChatViewModel node) {
        node.onInvalidate.invoke();
    }

    /** A text node drawn again (DispatchLambda case 3). */
    public static void linkify(TextTarget target) {
        invalidateDraw(target);
    }

    /** Compose's invalidateDraw: the node is drawn again. */
    public static void invalidateDraw(androidx.compose.ui.node.DrawModifierNode node) {
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
    }
}
