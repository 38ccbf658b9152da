/*
 * Drives an Android Magnifier. update sets the zoom unless it is NaN, then shows the magnifier at
 * source point j. When IntStateFactory.isValid accepts j2, it also passes j2 as the magnifier's
 * own position.
 */
package app.core;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierBase {
    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void update(long j, long j2, float f) {
        if (!Float.isNaN(f)) {
            magnifier.setZoom(f);
        }
        if (IntStateFactory.isValid(j2)) {
            magnifier.show(LongValue.getX(j), LongValue.getY(j), LongValue.getX(j2), LongValue.getY(j2));
        } else {
            magnifier.show(LongValue.getX(j), LongValue.getY(j));
        }
    }
}
