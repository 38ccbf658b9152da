/*
 * WebView that catches exceptions thrown while dispatching keys and while creating an input
 * connection. It logs them through Sentry and returns a neutral result instead of letting them
 * propagate.
 */
package app.core;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            return super.dispatchKeyEvent(keyEvent);
        } catch (Throwable error) {
            // Only an IllegalStateException whose message contains "compose" is swallowed. Any
            // other error triggers a second, unguarded dispatch that can throw again.
            if ((error instanceof IllegalStateException) && error.getMessage() != null && StringUtils.contains(error.getMessage(), "compose", false)) {
                io.sentry.android.core.r.s("SafeWebView", "Intercepted Compose Focus Crash", error);
                return false;
            }
            return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        try {
            return super.dispatchKeyEventPreIme(keyEvent);
        } catch (Throwable error) {
            // Unlike dispatchKeyEvent, every throwable here is logged and the key is reported as
            // unhandled.
            io.sentry.android.core.r.s("SafeWebView", "Intercepted Compose Focus Crash in dispatchKeyEventPreIme", error);
            return false;
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Kotlin-style null check, so a null EditorInfo throws before the super call.
        Intrinsics.checkNotNullParameter(editorInfo, "outAttrs");
        try {
            return super.onCreateInputConnection(editorInfo);
        } catch (Throwable error) {
            io.sentry.android.core.r.s("SafeWebView", "Intercepted Compose Focus Crash in onCreateInputConnection", error);
            // Null tells the framework this view offers no input connection.
            return null;
        }
    }
}
