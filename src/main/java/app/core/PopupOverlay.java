package app.core;

import android.widget.PopupWindow;

/**
 * A popup window shown by a composition's effect: when the effect leaves, it is dismissed and then
 * its listener is told (DeferredAction kind 9).
 */
public abstract class PopupOverlay extends PopupWindow {
    public final ModalOverlay.Listener listener;

    public PopupOverlay(ModalOverlay.Listener listener) {
        this.listener = listener;
    }
}
