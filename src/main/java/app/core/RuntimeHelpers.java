package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The runtime's DisposableEffect and LaunchedEffect, and the velocity tracker's tests of a pointer
 * change (a reset one starts a new gesture, a final one ends it).
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedEffectOnce(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static boolean isReset(WorkItem item) {
        return !item.previousPressed && item.pressed;
    }

    public static boolean isFinal(WorkItem item) {
        return item.previousPressed && !item.pressed;
    }
}
