package app.core;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the player controls' settings window (ClickHandler3's case 21 takes its click): the
 * controls it belongs to. The served PlayerControlView keeps its own rows private.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView owner;

    public SettingViewHolder(View itemView, PlayerControlView owner) {
        super(itemView);
        this.owner = owner;
    }
}
