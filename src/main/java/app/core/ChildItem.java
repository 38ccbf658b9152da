package app.core;

import androidx.media3.common.Tracks;

/**
 * A row of a player's track list (ListAdapterBase 1; PlayerControlView keeps its own private): the
 * track group, the track's index in it and the name shown.
 */
public final class ChildItem {
    public final Tracks.Group entry;
    public final int index;
    public final String title;

    public ChildItem(Tracks.Group entry, int index, String title) {
        this.entry = entry;
        this.index = index;
        this.title = title;
    }
}
