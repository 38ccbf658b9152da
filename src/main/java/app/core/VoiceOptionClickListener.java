/*
 * Click handler for a voice-gender option: variant 0 applies "woman" and any other value applies
 * "man". Each click updates the selection views through MusicPlayerUtils.updateGenderSelection,
 * then pauses both the view model and PlayerHolder playback. It then resolves a file path from the
 * selected voice's a value and the base rate, and plays that file if a path is found. The
 * constructor only stores its arguments.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

public final class VoiceOptionClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final Activity activityContext;
    public final float baseRate;
    public final MusicPlayerViewModel playerViewModel;
    public final AppCompatImageView rightBtn;
    public final AppCompatImageView selectedGenderUsingVoice;
    public final TextView selectedVoiceName;
    public final TextView voiceLabel;
    public final Bq1 selectedVoiceSource;

    public VoiceOptionClickListener(MusicPlayerViewModel musicPlayerViewModel, Bq1 voiceHolder, float rate, TextView nameView, FragmentActivity activity, TextView labelView, AppCompatImageView genderIcon, AppCompatImageView rightIcon, int variant) {
        this.variant = variant;
        this.playerViewModel = musicPlayerViewModel;
        this.selectedVoiceSource = voiceHolder;
        this.baseRate = rate;
        this.selectedVoiceName = nameView;
        this.activityContext = activity;
        this.voiceLabel = labelView;
        this.selectedGenderUsingVoice = genderIcon;
        this.rightBtn = rightIcon;
    }

    @Override
    public final void onClick(View it) {
        // The two branches differ only in the gender string.
        switch (this.variant) {
            case 0:
                // Each captured value is passed to cw0.w with its captured-variable name before
                // use.
                cw0.w(this.playerViewModel, "$playerViewModel");
                Bq1 selectedVoiceSource = this.selectedVoiceSource;
                cw0.w(selectedVoiceSource, "$selectedVoice");
                Activity activityContext = this.activityContext;
                cw0.w(activityContext, "$activityContext");
                MusicPlayerUtils.updateGenderSelection(selectedVoiceSource, this.selectedVoiceName, activityContext, this.voiceLabel, this.selectedGenderUsingVoice, this.rightBtn, "woman");
                // Playback is paused on both the view model and PlayerHolder before the sample
                // starts.
                this.playerViewModel.pause();
                Context appContext = PlayerHolder.appContext;
                PlayerHolder.pausePlayback();
                // The path comes from the voice holder's a value scaled by baseRate; a null result
                // means nothing plays.
                String path = VoiceFileResolver.resolve((String) this.selectedVoiceSource.a, this.baseRate);
                if (path != null) {
                    // The sample plays with an empty action and false as its other arguments.
                    VoicePlayer.play(path, () -> { }, false);
                    return;
                }
                return;
            // Every variant other than 0 lands here.
            default:
                cw0.w(this.playerViewModel, "$playerViewModel");
                Bq1 selectedVoiceSource2 = this.selectedVoiceSource;
                cw0.w(selectedVoiceSource2, "$selectedVoice");
                Activity activityContext2 = this.activityContext;
                cw0.w(activityContext2, "$activityContext");
                MusicPlayerUtils.updateGenderSelection(selectedVoiceSource2, this.selectedVoiceName, activityContext2, this.voiceLabel, this.selectedGenderUsingVoice, this.rightBtn, "man");
                this.playerViewModel.pause();
                Context appContext2 = PlayerHolder.appContext;
                PlayerHolder.pausePlayback();
                // Reads a through the local copy of the field, which refers to the same holder as
                // in case 0.
                String path2 = VoiceFileResolver.resolve((String) selectedVoiceSource2.a, this.baseRate);
                if (path2 != null) {
                    VoicePlayer.play(path2, () -> { }, false);
                    return;
                }
                return;
        }
    }
}
