package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * The runtime's node updater (Updater.set) and modifier materializing, under the names the
 * composables call them by.
 */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /**
     * The bank's return link's chat session, and whether one was read (DispatchLambda case 17);
     * MainActivity.checkDeepLink then opens the receipt.
     */
    public static String chatSessionId;
    public static boolean paymentFound;

    /** Resolves composed modifiers and composition-local reads of modifier against the composer. */
    public static ModifierRef materialize(Composer composer, Modifier modifier) {
        return ModifierRef.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static ModifierRef materializeModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    /** Applies setter to the current node when the node is new or value changed since last time. */
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void updateNode(Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    public static void setNode(Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    public static void setValue(Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    public static void setNodeValue(Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    /** enumEntries under this name (the enums' $ENTRIES). */
    public static <E> p40<E> entriesOf(E[] values) {
        return QQ.f(values);
    }

    /**
     * The bank's answer to a payment ("True", "False", or "" for none) and its receipt (price, registration id,
     * total price), as DispatchLambda case 17 reads them from the return link, for ChargeFactorFragment.
     */
    public static String paymentStatus = "";
    public static String factorName;
    public static String factorOrderId;
    public static String factorAmount;
}
