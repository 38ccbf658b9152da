package androidx.compose.ui.text.platform;

import android.graphics.Typeface;
import kotlin.jvm.functions.Function4;

/**
 * A door into compose-ui-text's platform package (the served library): the list of resolved
 * typefaces that a paragraph's typeface resolver links each result into is private there, so this
 * class, in the same package, runs the library's own resolver for the app's R8-merged copy of it
 * (app.core's UiCallbackLambda kind 0). It adds no logic of its own.
 */
public final class ParagraphTypefaces {
    private ParagraphTypefaces() {
    }

    /** The typeface of a font family, weight, style and synthesis (the last two boxed). */
    public static Typeface resolve(AndroidParagraphIntrinsics owner, Object family, Object weight, Object style, Object synthesis) {
        Function4<Object, Object, Object, Object, Object> resolver = (Function4) new AndroidParagraphIntrinsics$resolveTypeface$1(owner);
        return (Typeface) resolver.invoke(family, weight, style, synthesis);
    }
}
