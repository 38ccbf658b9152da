package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's snapshot-state factories and colour packing, under the names the composables call them
 * by. States come back as StateRef, which answers to each of the app's state names.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** mutableStateOf(value, policy) */
    public static StateRef createState(Object value, SnapshotMutationPolicy policy) {
        return StateRef.of(SnapshotStateKt.mutableStateOf(value, policy));
    }

    public static StateRef create(Object value, SnapshotMutationPolicy policy) {
        return createState(value, policy);
    }

    public static StateRef mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return createState(value, policy);
    }

    public static StateRef stateOf(Object value, SnapshotMutationPolicy policy) {
        return createState(value, policy);
    }

    /** remember { mutableStateOf(value) } */
    public static StateRef rememberState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = createState(value, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        return (StateRef) remembered;
    }

    /** rememberUpdatedState(value) */
    public static StateRef rememberUpdated(Object value, Composer composer) {
        return StateRef.of(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** flow.collectAsState(): a StateFlow starts from its value, any other flow from null. */
    public static StateRef collectAsState(Object flow, Composer composer) {
        State state = flow instanceof StateFlow
                ? SnapshotStateKt.collectAsState((StateFlow) flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0)
                : SnapshotStateKt.collectAsState((Flow) flow, null, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        return StateRef.of(state);
    }

    /** Color(argb): an ARGB long packed as a Compose colour. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    public static long of(long argb) {
        return ColorKt.Color(argb);
    }

    /** kotlin's lazy(mode, initializer): the value made on first read. */
    public static LazyValue lazy(Object mode, kotlin.jvm.functions.Function0 initializer) {
        return new LazyValue(initializer);
    }
}
