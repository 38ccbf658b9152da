/*
 * Static pass-throughs for Java callers. Two of them hand a flow or an initial value to
 * LazyFactory and get back a StateRef. The third draws material's OutlinedButton, forwarding every
 * argument in order.
 */
package repackaged;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.core.LazyFactory;
import app.core.StateRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Snapshot states (LazyFactory) and material's outlined button. */
public final class StateApi {
    private StateApi() {
    }

    /**
     * The flow is taken as Object, so its type is checked only inside LazyFactory.collectAsState.
     */
    public static StateRef collect(Object flow, Composer composer) {
        return LazyFactory.collectAsState(flow, composer);
    }

    /**
     * As with any SnapshotMutationPolicy, the policy decides when a write counts as a change that
     * triggers recomposition.
     */
    public static StateRef mutableState(Object value, SnapshotMutationPolicy policy) {
        return LazyFactory.mutableStateOf(value, policy);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int defaults) {
        // Despite the method's name, this draws the outlined variant of the button, and content is
        // the Function3 slot that fills the button.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding,
                content, composer, changed, defaults);
    }
}
