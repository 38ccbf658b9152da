/*
 * Adapts one of four composable calls to a two-argument function, with dispatchKind fixed at
 * construction picking which one runs. Each invoke casts its first argument to a Composer and
 * reads the second as a Number only to check its type. It then calls the chosen target with the
 * captured receiver and flags and returns the Unit value.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
public final class DispatchLambda2 extends Lambda implements SuspendFunction2 {
    public final int dispatchKind;
    public final Object receiver;
    public final int capturedFlags;
    public final int capturedMask;

    /**
     * The two captured ints are replayed on every dispatch, but their roles depend on
     * dispatchKind, as the default branch shows.
     */
    public DispatchLambda2(Object receiver, int capturedFlags, int capturedMask, int dispatchKind) {
        super(2);
        this.dispatchKind = dispatchKind;
        this.receiver = receiver;
        this.capturedFlags = capturedFlags;
        this.capturedMask = capturedMask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.dispatchKind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing 1 sets the lowest bit before updateChangedFlags runs; for example, flags
                // 0b100 become 0b101.
                MiscUtils.ShadeLoader((Modifier2) this.receiver, composer, ComposeUtils.updateChangedFlags(this.capturedFlags | 1), this.capturedMask);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposeHelpersKt.applyModifier((Modifier2) this.receiver, composer, ComposeUtils.updateChangedFlags(this.capturedFlags | 1), this.capturedMask);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AppUtils.EmptyTransactionsState((Modifier2) this.receiver, composer, ComposeUtils.updateChangedFlags(this.capturedFlags | 1), this.capturedMask);
                return UnitValue.INSTANCE;
            }
            // Any dispatchKind other than 0, 1 or 2 lands here, so the receiver must then be a
            // String or the cast throws.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the roles swap: capturedFlags goes in as a plain argument, and
                // capturedMask, with bit 0 set, becomes the changed flags.
                ChatMessageKt.renderHeading((String) this.receiver, this.capturedFlags, composer, ComposeUtils.updateChangedFlags(this.capturedMask | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
