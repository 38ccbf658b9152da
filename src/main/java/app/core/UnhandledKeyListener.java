/*
 * Handles key events that no view consumed by executing throw null on every call. Each call raises
 * a NullPointerException and never reports whether the event was handled.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener
        implements
        View.OnUnhandledKeyEventListener {

    @Override
    public final boolean onUnhandledKeyEvent(
            View view,
            KeyEvent keyEvent) {
        throw null;
    }
}
