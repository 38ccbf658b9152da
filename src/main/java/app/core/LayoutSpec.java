/*
 * Immutable bundle of an int code, a point and a callback, plus optional ratio, id, alpha and
 * enabled values.
 */
package app.core;

import android.graphics.Point;

public final class LayoutSpec {
    public final int code;
    public final Double ratio;
    public final Float alpha;
    public final Boolean enabled;
    public final SpecCallback callback;
    public final Point point;
    public final Long id;

    public LayoutSpec(int code, Point point, SpecCallback callback) {
        // The short form sets all four optional values to null.
        this(code, point, callback, null, null, null, null);
    }

    public LayoutSpec(int code, Point point, SpecCallback callback, Double ratio, Long id, Float alpha, Boolean enabled) {
        this.code = code;
        this.point = point;
        this.callback = callback;
        this.id = id;
        this.ratio = ratio;
        this.alpha = alpha;
        this.enabled = enabled;
    }

}
