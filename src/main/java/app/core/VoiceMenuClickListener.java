package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;

/** An item of a voice row's popup menu: the popup closes and the row's callback gets the action (kind) for the item. */
public final class VoiceMenuClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final MediaPlaybackService callback;
    public final VoiceHistoryItem item;
    public final int kind;

    public VoiceMenuClickListener(PopupWindow popup, MediaPlaybackService callback, VoiceHistoryItem item, int kind) {
        this.popup = popup;
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        this.callback.onMenuAction(this.kind, this.item);
    }
}
