package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The runtime's Updater.set for the layout node's compound key hash: stores the hash, then applies
 * the setter with it.
 */
public final class CacheHelpersKt {
    private CacheHelpersKt() {
    }

    public static void applyCompositeKeyHash(int value, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(value);
        composer.apply(value, setter);
    }

    public static void applyKeyHash(int value, Composer composer, int key, Function2 setter) {
        applyCompositeKeyHash(value, composer, key, setter);
    }

    public static void updateIntAndApply(int value, Composer composer, int key, Function2 setter) {
        applyCompositeKeyHash(value, composer, key, setter);
    }
}
