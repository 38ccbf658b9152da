package app.core;

import android.util.Log;

/** Tells of a misuse of the trace context API: a span was asked of a null context. */
public final class ContextWarnings {
    private ContextWarnings() {
    }

    public static void onMissingContext() {
        Log.w("ContextWarnings", "Context is null, using the invalid span", new NullPointerException("context"));
    }
}
