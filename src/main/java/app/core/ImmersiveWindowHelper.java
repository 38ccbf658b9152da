/*
 * Insets controller that turns light navigation bars on by adjusting window flags and the decor
 * view's system UI visibility.
 */
package app.core;

import android.view.View;
import android.view.Window;

public final class ImmersiveWindowHelper extends LegacyInsetsController {
    @Override
    public final void setLightNavigationBars(boolean z) {
        if (z) {
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        // Turning it off only clears the visibility bit through the base class and leaves the
        // window flags as set.
        unsetSystemUiFlag(16);
    }

    public ImmersiveWindowHelper(Window window, FcmPayloadParser controller) {
        super(window, controller);
    }
}
