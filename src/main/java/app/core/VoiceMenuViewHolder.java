package app.core;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/** A voice row whose menu opens as a popup (ClickDispatcher case 10 keeps the open one in popup). */
public class VoiceMenuViewHolder extends RecyclerView.ViewHolder {
    public final MediaPlaybackService menuCallback;
    public PopupWindow popup;

    public VoiceMenuViewHolder(View itemView, MediaPlaybackService menuCallback) {
        super(itemView);
        this.menuCallback = menuCallback;
    }
}
