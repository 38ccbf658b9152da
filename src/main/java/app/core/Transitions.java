package app.core;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** compose-animation's infinite transition, as MiscUtils' loading shade calls it. */
public final class Transitions {
    private Transitions() {
    }

    public static InfiniteTransition rememberTransition(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** animateFloat from initial to target under the spec; its state is the running value. */
    public static AnimatedFloat animateValue(InfiniteTransition transition, float initial, float target, InfiniteRepeatableSpec spec,
                                             String label, Composer composer, int changed, int defaults) {
        State<Float> state = InfiniteTransitionKt.animateFloat(transition, initial, target, spec, label, composer, changed, defaults);
        return new AnimatedFloat(state);
    }

    /** A running animated float. */
    public static final class AnimatedFloat {
        public final State<Float> state;

        public AnimatedFloat(State<Float> state) {
            this.state = state;
        }
    }
}
