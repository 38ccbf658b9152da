package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog shown by a composition's effect: when the effect leaves, it is dismissed and then its
 * listener is told (DeferredAction kind 1).
 */
public abstract class ModalOverlay extends Dialog {
    public final Listener listener;

    public ModalOverlay(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    /** Told once the overlay is dismissed. */
    public interface Listener {
        void onDismissed();
    }
}
