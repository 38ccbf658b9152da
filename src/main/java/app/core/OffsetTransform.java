/*
 * Wraps another JB1 and shifts the second field of both LB1 points from its k lookup by offset.b,
 * leaving the first fields unchanged.
 */
package app.core;

import app.core.Gf0;
import app.core.IB1;
import app.core.JB1;
import app.core.LB1;
import app.core.sL1;

public final class OffsetTransform extends Gf0 {
    public final sL1 offset;
    public final JB1 base;

    public OffsetTransform(sL1 offset, JB1 seekMap, JB1 seekMap2) {
        super(seekMap);
        this.offset = offset;
        this.base = seekMap2;
    }

    @Override
    public final IB1 k(long j) {
        IB1 points = this.base.k(j);
        long j2 = this.offset.b;
        // For example, with offset.b equal to 100 and points (5, 20) and (9, 40), the result is
        // (5, 120) and (9, 140).
        return new IB1(new LB1(points.a_4.a_4, j2 + points.a_4.b), new LB1(points.b.a_4, j2 + points.b.b));
    }
}
