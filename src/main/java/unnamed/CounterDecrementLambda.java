/*
 * Lowers a counter by one when enabled is true and otherwise does nothing; the three kinds differ
 * only in which helper reads the current value and, for kind 0, which one writes it back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.core.p01;

import app.core.FlowUtils;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import io.sentry.config.a_2;

public final class CounterDecrementLambda extends Lambda implements Function0 {

    public final boolean enabled;

    public final p01 counter;

    public CounterDecrementLambda(boolean enabled, p01 counter, int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.counter = counter;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 

        if (enabled) {
            p01 mutableState = counter;
            // Kind 0 both reads and writes through a_2, while kinds 1 and above read through a
            // helper and write with setValue directly.
            a_2.t(mutableState, a_2.f(mutableState) - 1);
        }
        return UnitValue.INSTANCE;
            case 1: {

        if (enabled) {
            p01 mutableState = counter;
            mutableState.setValue(a_2.n(mutableState) - 1);
        }
        return UnitValue.INSTANCE;

            }
            default: {

        if (enabled) {
            p01 mutableState = counter;
            // Any kind other than 0 and 1, negatives included, lands here; a read of 0 writes -1,
            // since no lower bound is applied.
            mutableState.setValue(FlowUtils.getPageValue(mutableState) - 1);
        }
        return UnitValue.INSTANCE;

            }
        }
    }
}
