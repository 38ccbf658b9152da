package app.core;

import kotlin.comparisons.ComparisonsKt;

/**
 * R8's merged class of argument and state checks (as Media3's Assertions make them) and Kotlin's
 * compareValues.
 */
public final class Assert {

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static boolean intEquals(int first, int second) {
        return first == second;
    }

    public static boolean matches(int first, int second) {
        return first == second;
    }

    public static boolean sameParameter(int first, int second) {
        return first == second;
    }

    public static boolean isEqual(int first, int second) {
        return first == second;
    }

    public static boolean typeEquals(int first, int second) {
        return first == second;
    }

    /** Gson's type helpers, as AppState2 hands them on. */
    public static final java.lang.reflect.Type[] EMPTY_TYPE_ARRAY = AppState2.EMPTY_TYPES;

    public static void checkNotPrimitive(java.lang.reflect.Type type) {
        AppState2.checkNotPrimitive(type);
    }

    public static boolean typesEqual(java.lang.reflect.Type a, java.lang.reflect.Type b) {
        return AppState2.typesEqual(a, b);
    }

    public static String typeToString(java.lang.reflect.Type type) {
        return AppState2.typeToString(type);
    }

    /** A font family of one font. */
    public static androidx.compose.ui.text.font.FontFamily fontFamily(androidx.compose.ui.text.font.Font font) {
        return androidx.compose.ui.text.font.FontFamilyKt.FontFamily(font);
    }

    /** Compose's LaunchedEffect keyed on one, two or three values. */
    public static void launchedEffect(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 block, Object key) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect2(Object key1, Object key2, kotlin.jvm.functions.Function2 block,
            androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function2 block,
            androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** The context of a remembered coroutine scope: the composition's, with a job of its own. */
    public static Chain effectContext(androidx.compose.runtime.Composer composer) {
        kotlin.coroutines.CoroutineContext context = composer.getApplyCoroutineContext();
        kotlinx.coroutines.Job parent = (kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key);
        return new ContextChain(context.plus(kotlinx.coroutines.JobKt.Job(parent)));
    }

    /** LaunchedEffect keyed on two values. */
    public static void launchedEffectPair(Object key1, Object key2, kotlin.jvm.functions.Function2 block,
            androidx.compose.runtime.Composer composer) {
        launchedEffect2(key1, key2, block, composer);
    }

    /** The runtime's SideEffect(effect): runs after each successful composition. */
    public static void sideEffect(kotlin.jvm.functions.Function0 effect, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.SideEffect(effect, composer, 0);
    }

    /** The runtime's DisposableEffect(key1, key2, effect). */
    public static void disposableEffectPair(Object key1, Object key2, kotlin.jvm.functions.Function1 effect,
            androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** The runtime's DisposableEffect(key, effect). */
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** effectContext, as MiscUtils names it. */
    public static Chain scopeContext(androidx.compose.runtime.Composer composer) {
        return effectContext(composer);
    }

    /** launchedEffect, as MiscUtils names it. */
    public static void launchEffect(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 block, Object key) {
        launchedEffect(composer, block, key);
    }

    /** A pointer change no longer pressed, as MiscUtils' gesture readers ask. */
    public static boolean isReleased(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return !change.getPressed();
    }

    /** A pointer change that has just gone up (Compose's changedToUp), which the readers consume. */
    public static boolean shouldConsume(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return androidx.compose.ui.input.pointer.PointerEventKt.changedToUp(change);
    }

    /** A text field's value as the input method's extracted text: the whole text, its selection, one line or more. */
    public static android.view.inputmethod.ExtractedText toExtractedText(EditingValue value) {
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        String text = value.content.getText();
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialStartOffset = -1;
        extracted.partialEndOffset = text.length();
        extracted.selectionStart = SelectionRange.minOf(value.selection);
        extracted.selectionEnd = SelectionRange.maxOf(value.selection);
        extracted.flags = text.indexOf('\n') >= 0 ? 0 : android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }
}
