package app.core;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** compose-animation's transitions (infinite transition, Crossfade) under the app's name. */
public final class Transitions {
    private Transitions() {
    }

    public static InfiniteTransition rememberTransition(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** animateFloat from initial to target under the spec; its state is the running value. */
    public static AnimatedFloat animateValue(InfiniteTransition transition, float initial, float target, InfiniteRepeatableSpec<Float> spec,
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

    /** InfiniteTransition.animateValue(initial, target, converter, spec, label): its state is the running value. */
    public static State animateValue(InfiniteTransition transition, Object initial, Object target, TwoWayConverter converter,
            InfiniteRepeatableSpec spec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateValue(transition, initial, target, converter, spec, label, composer, changed, defaults);
    }

    /**
     * Crossfade(targetState, modifier, animationSpec, label, content); bits of defaults leave the modifier (2)
     * and the spec (4) at theirs.
     */
    public static void crossfade(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        CrossfadeKt.Crossfade(targetState, modifier == null ? Modifier.Companion : modifier, animationSpec, label, content, composer,
                changed & 0x1c0e, (modifier == null ? 2 : 0) | (animationSpec == null ? 4 : 0));
    }

    /** The ad card's text and button colour over its dark gradient: white. */
    public static long themeColor() {
        return ColorValue.WHITE;
    }
}
