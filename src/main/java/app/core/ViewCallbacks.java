package app.core;

import androidx.compose.runtime.RememberObserver;

/**
 * The app's name for Compose's RememberObserver. Copies that keep the runtime's names
 * (onRemembered, onForgotten, onAbandoned) override those; ShowHideCallbacks, a copy of the
 * runtime's remembered-scope canceller, names them onCancel (remembered: nothing to do), onHide
 * (forgotten) and onShow (abandoned).
 */
public interface ViewCallbacks extends RememberObserver {
    default void onShow() {
    }

    default void onHide() {
    }

    default void onCancel() {
    }

    @Override
    default void onRemembered() {
        onCancel();
    }

    @Override
    default void onForgotten() {
        onHide();
    }

    @Override
    default void onAbandoned() {
        onShow();
    }
}
