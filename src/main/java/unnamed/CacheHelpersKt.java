/*
 * Static helpers for three jobs: turning a comma-separated option into a list, checking that a
 * cache directory path is set, and mixing a string's hash into an int. The rest drive a Compose
 * composer. They set a node's measure policy and composition locals, store a scope holder or an
 * int in the composer's slots, and apply a setter block with a key. Several public methods only
 * forward to another method under a second name, so a change to the base method also changes its
 * aliases.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.ComposeNodeHelper;
import app.core.CoroutineScopeWrapper;
import app.core.MeasurePolicyResult;
import app.core.NodeApplierSet;
import app.core.NodeSetterKey;
import app.core.SetBlock;
import app.core.ShowHideCallbacks;

import io.sentry.j1;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class CacheHelpersKt {
    public static List readStringList(io.sentry.config.d source, String key) {
        String value = source.a(key);
        // A null from the lookup gives an empty list. Otherwise the value is split on every comma
        // with no trimming, so "a, b" yields "a" and " b". Trailing empty parts are dropped, so
        // "a,b," yields two entries. Arrays.asList returns a fixed-size list, so callers cannot
        // add or remove entries.
        return value != null ? Arrays.asList(value.split(",")) : Collections.emptyList();
    }

    public static boolean hasCacheDir(String path, io.sentry.J logger) {
        // Only null and the empty string are rejected, so a path made of spaces counts as defined.
        if (path != null && !path.isEmpty()) {
            return true;
        }
        // The missing path is passed to the logger with the INFO level rather than thrown, so
        // callers only see false.
        logger.p(j1.INFO, "No cached dir path is defined in options.");
        return false;
    }

    public static int mixFlags(int value, int factor, String text) {
        // Adds the value to the string's hash and then multiplies, with int overflow wrapping
        // silently. For "a" (hash 97), value 1 and factor 31, the result is (97 + 1) * 31 = 3038.
        // A null text throws NullPointerException.
        return (text.hashCode() + value) * factor;
    }

    public static SetBlock updateTwoStates(ComposerImpl composer, MeasurePolicyResult measurePolicy,
            ComposerImpl localsComposer, CompositionLocalMap locals) {
        // The measure policy goes to composer and the locals go to localsComposer, which may be a
        // different instance. The constructor block is only returned, and applying it is left to
        // the caller.
        ComposeNodeHelper.setNodeValue(composer, NodeApplierSet.measurePolicyKey(), measurePolicy);
        ComposeNodeHelper.setNodeValue(localsComposer, NodeApplierSet.compositionContextKey(), locals);
        return NodeApplierSet.constructorBlock();
    }

    public static ShowHideCallbacks rememberDisposable(CoroutineScopeWrapper scope, ComposerImpl composer) {
        ShowHideCallbacks holder = new ShowHideCallbacks(scope);
        // The holder is stored through updateValue before it is returned, so the composer's slot
        // and the caller hold the same object.
        composer.updateValue(holder);
        return holder;
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char separator) {
        // Appends to the caller's builder in place and returns its whole contents so far, not only
        // the new part. With "x" already in the builder, text "y" and ',' give "xy,".
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char separator) {
        // Appends "true" or "false" and then the separator, and returns the full contents. A
        // builder holding "k=" with true and ';' gives "k=true;".
        builder.append(flag);
        builder.append(separator);
        return builder.toString();
    }

    public static StringBuilder buildIntPair(int value, String prefix, String suffix) {
        // Returns the builder itself so callers can keep appending; value 3 between "a" and "b"
        // gives "a3b".
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void updateIntAndApply(int value, ComposerImpl composer, int key, SetBlock block) {
        // The int is recorded in the composer's slot first, and only then is the block applied
        // with the key.
        composer.updateValue(value);
        composer.apply(key, block);
    }

    public static void writeMapValue(Map map, String key, io.sentry.internal.debugmeta.c writer, String name,
            io.sentry.J logger) throws IOException {
        // A missing key yields null, which is still handed on. The name goes to the writer before
        // the value, and an IOException from either call propagates to the caller.
        Object value = map.get(key);
        writer.g(name);
        writer.k(logger, value);
    }

    public static void applyCompositeKeyHash(int value, Composer composer, int key, Function2 block) {
        // Uses updateRememberedValue on the Composer interface, where updateIntAndApply uses
        // updateValue on ComposerImpl. Both store first and apply second.
        composer.updateRememberedValue(value);
        composer.apply(key, block);
    }

    public static void applyKeyHash(int value, Composer composer, int key, Function2 block) {
        // Forwards every argument unchanged to applyCompositeKeyHash.
        applyCompositeKeyHash(value, composer, key, block);
    }

    /** mixFlags under the name the data classes' hashCode calls it by. */
    public static int hashWithSeed(int value, int factor, String text) {
        return mixFlags(value, factor, text);
    }

    /** Compose's rememberCoroutineScope: a scope on context, remembered with its canceller. */
    public static ShowHideCallbacks rememberCoroutineScope(app.core.Chain context, ComposerImpl composer) {
        return rememberDisposable(new CoroutineScopeWrapper(context), composer);
    }

    /** applyCompositeKeyHash, as MiscUtils names it. */
    public static void updateCompositeKey(int value, Composer composer, int key, Function2 block) {
        applyCompositeKeyHash(value, composer, key, block);
    }

    /** buildIntPair, as MiscUtils names it. */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        return buildIntPair(value, prefix, suffix);
    }

    /** updateTwoStates on the composer, as MiscUtils names it: the policy and the locals, then the key setter. */
    public static NodeSetterKey applyPolicyAndLocals(Composer composer, Object measurePolicy, Composer localsComposer, CompositionLocalMap locals) {
        // Unlike updateTwoStates, this takes the Composer interface and the field constants, and
        // returns SetCompositeKeyHash instead of the constructor block.
        ComposeNodeHelper.setNodeValue(composer, NodeApplierSet.SET_MEASURE_POLICY, measurePolicy);
        ComposeNodeHelper.setNodeValue(localsComposer, NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS, locals);
        return NodeApplierSet.SetCompositeKeyHash;
    }

    /** rememberCoroutineScope on the composer, as MiscUtils names it. */
    public static ShowHideCallbacks rememberScopeHolder(app.core.Chain context, Composer composer) {
        ShowHideCallbacks holder = new ShowHideCallbacks(new CoroutineScopeWrapper(context));
        // Stores the holder with updateRememberedValue, whereas rememberDisposable uses
        // updateValue on ComposerImpl. The same instance that was stored is returned.
        composer.updateRememberedValue(holder);
        return holder;
    }
}
