package app.core;

import androidx.media3.ui.PlayerControlView;

/**
 * A track list of the player controls' settings window (ClickHandler3's cases 20 and 22 take its
 * first row's click): the controls it belongs to. The served PlayerControlView keeps its own lists
 * private.
 */
public final class SelectionAdapter {
    public final PlayerControlView owner;

    public SelectionAdapter(PlayerControlView owner) {
        this.owner = owner;
    }
}
