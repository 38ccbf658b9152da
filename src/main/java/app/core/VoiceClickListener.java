/*
 * Routes a click to one of four static ClickedVoiceFragment handlers, chosen by an action code
 * fixed at construction.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment;

public final class VoiceClickListener implements View.OnClickListener {
    public final int action;
    public final ClickedVoiceFragment fragment;

    /**
     * The stored fragment is passed to whichever handler runs, together with the clicked view.
     */
    public VoiceClickListener(ClickedVoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ClickedVoiceFragment.handleBackClick(this.fragment, v);
                return;
            case 1:
                ClickedVoiceFragment.onPlayPauseClick(this.fragment, v);
                return;
            case 2:
                ClickedVoiceFragment.onDownloadClick(this.fragment, v);
                return;
            // Any action other than 0, 1 or 2, including negative values, falls through to
            // onShareClick.
            default:
                ClickedVoiceFragment.onShareClick(this.fragment, v);
                return;
        }
    }
}
