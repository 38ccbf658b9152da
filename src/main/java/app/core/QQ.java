package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * R8's name for the runtime's node updater and modifier materializing (see ComposeNodeHelper).
 */
public final class QQ {
    private QQ() {
    }

    /** Updater.set */
    public static void G(Composer composer, Function2 setter, Object value) {
        ComposeNodeHelper.set(composer, setter, value);
    }

    /** materializeModifier */
    public static ModifierRef w(Composer composer, Modifier modifier) {
        return ComposeNodeHelper.materialize(composer, modifier);
    }

    /** enumEntries: the constants of an enum as its entries list. */
    public static <E> p40<E> f(E[] values) {
        return new EnumEntryList<>(values);
    }

    /** An error log line with its cause. */
    public static void N(String message, Throwable cause) {
        android.util.Log.e("Zigap", message, cause);
    }
}
