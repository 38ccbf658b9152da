package app.core;

import android.content.Context;

import androidx.media3.ui.PlayerControlView;

/**
 * media3's PlayerControlView under R8's name, as its track list (ListAdapterBase 1) reads it: its
 * context and its player (getPlayer). The view keeps its settings window private.
 */
public class PopupAnchor extends PlayerControlView {
    public PopupAnchor(Context context) {
        super(context);
    }

    /** Hides the controls (the view's hide, ActionRunnable case 6 posts it). */
    public void dismiss() {
        hide();
    }
}
