/*
 * One click listener type shared by the buttons of a voice result screen. The action code given at
 * construction picks which static VoiceResultFragment handler receives the fragment and the
 * clicked view.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;

public final class VoiceResultClickListener implements View.OnClickListener {

    public final int action;

    public final VoiceResultFragment fragment;

    /**
     * The fragment comes first and the action code second.
     */
    public VoiceResultClickListener(VoiceResultFragment voiceResultFragment, int i) {
        this.action = i;
        this.fragment = voiceResultFragment;
    }

    @Override
    public final void onClick(View view) {
        VoiceResultFragment voiceResultFragment = this.fragment;
        // Codes 0 to 8 map in order to play toggle, download, share, show history, failed retry,
        // failed history, back, home and restart. Any other code, such as 9 or a negative value,
        // opens the history sheet.
        switch (this.action) {
            case 0:
                VoiceResultFragment.onPlayToggleClick(voiceResultFragment, view);
                break;
            case 1:
                VoiceResultFragment.onDownloadButtonClick(voiceResultFragment, view);
                break;
            case 2:
                VoiceResultFragment.onShareButtonClick(voiceResultFragment, view);
                break;
            case 3:
                VoiceResultFragment.onShowHistoryFragmentClick(voiceResultFragment, view);
                break;
            case 4:
                VoiceResultFragment.onFailedRetryClick(voiceResultFragment, view);
                break;
            case 5:
                VoiceResultFragment.onFailedHistoryClick(voiceResultFragment, view);
                break;
            case 6:
                VoiceResultFragment.onBackButtonClick(voiceResultFragment, view);
                break;
            case 7:
                VoiceResultFragment.onHomeClick(voiceResultFragment, view);
                break;
            case 8:
                VoiceResultFragment.onRestartClick(voiceResultFragment, view);
                break;
            default:
                VoiceResultFragment.onHistorySheetClick(voiceResultFragment, view);
                break;
        }
    }
}
