/*
 * Maps a number through an RgbSpace's transfer functions with its min and max bounds. Kind 0
 * passes the input through PlayerHolder3.coerceIn, then applies inverseTransfer. Any other kind
 * applies forwardTransfer first, then coerceIn.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ScaledValueMapper extends Lambda implements SingleArgFunction {
    public final int kind;
    public final RgbSpace owner;

    public ScaledValueMapper(RgbSpace owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.kind;
        RgbSpace owner = this.owner;
        switch (mode) {
            default:
                return PlayerHolder3.coerceIn(owner.forwardTransfer.apply(((Number) arg).doubleValue()), owner.min, owner.max);
            case 0:
                return owner.inverseTransfer.apply(PlayerHolder3.coerceIn(((Number) arg).doubleValue(), owner.min, owner.max));
        }
    }
}
