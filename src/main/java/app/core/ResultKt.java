package app.core;

import android.view.View;

/**
 * Kotlin's Result helpers (kotlin.ResultKt), merged by R8 with ViewBindings.findChildViewById.
 */
public final class ResultKt {

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
