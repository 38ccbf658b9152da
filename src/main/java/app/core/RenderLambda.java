/*
 * Compose restart lambda that re-invokes a divider composable with the arguments captured at
 * construction. invoke ignores the value of its second argument and passes the stored flags with
 * bit 1 set through updateChangedFlags. variant 0 renders Divider and any other value renders
 * DividerLegacy.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
public final class RenderLambda extends Lambda implements Function2 {

    public final float scale;

    public final Modifier2 shape;

    public final long delay;

    public final float speed;

    public final long timeout;

    public final int count;

    public final int flags;

    public final int extra;

    public final int variant;

    /**
     * Parameters map to fields by position, not by name: offset is stored in delay, delay in
     * timeout, width in speed and y in flags.
     */
    public RenderLambda(float x, Modifier2 paint, long offset, float width, long delay, int count, int y, int extra, int variant) {
        super(2);
        this.variant = variant;
        this.scale = x;
        this.shape = paint;
        this.delay = offset;
        this.speed = width;
        this.timeout = delay;
        this.count = count;
        this.flags = y;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer2, Object p1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composer2;
                ((Number) p1).intValue();
                // OR-ing in 1 marks the call as forced when the flags are passed back to the
                // composable.
                int i = ComposeUtils.updateChangedFlags(this.flags | 1);
                long delay = this.timeout;
                int count = this.count;
                Divider.render(this.scale, this.shape, this.delay, this.speed, delay, count, composer, i, this.extra);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer2;
                ((Number) p1).intValue();
                int i2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                long delay2 = this.timeout;
                int count2 = this.count;
                DividerLegacy.render(this.scale, this.shape, this.delay, this.speed, delay2, count2, composer3, i2, this.extra);
                return Unit.INSTANCE;
        }
    }
}
