package app.core;

import android.content.Context;
import android.view.WindowManager;

import androidx.compose.ui.platform.AbstractComposeView;

/**
 * A compose view added straight to the window manager (a popup's window): when its effect leaves,
 * its composition is disposed and it is taken off the window (DeferredAction kind 2).
 */
public abstract class OverlayWindowView extends AbstractComposeView {
    public final WindowManager windowManager;

    public OverlayWindowView(Context context) {
        super(context, null, 0);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Disposes the view's composition. */
    public void dispose() {
        disposeComposition();
    }
}
