/*
 * Applies one emitted Audio update to a chat row's player controls. The caller supplies the row's
 * view holder, a playing flag (xq1), a holder for the current audio (Bq1) and the row's Chat. g
 * builds a fresh copy that carries the emitted value in result, and invoke runs k on that copy. k
 * checks the audio's chat id against the row's chat id with cw0.h. On a match it stores the audio
 * in the holder and syncs text, seek bar, spinner, icon and flag from the audio's state code;
 * otherwise it puts the row back into its idle play state.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.music.Audio;

import app.core.Bq1;
import app.core.UN;
import app.core.WM;
import app.core.cw0;
import app.core.d12;
import app.core.di0;
import app.core.fO;
import app.core.gj2;
import app.core.mQ1;
import app.core.sI0;
import app.core.xq1;

public final class AudioPlaybackUpdate extends mQ1 implements di0 {
    /**
     * Value handed to g. k casts it to Audio, so any other type fails with ClassCastException.
     */
    public Object result;
    public final ChatItemViewHolder binding;
    public final xq1 playingFlag;
    public final Bq1 playerHolder;
    public final Chat chat;

    public AudioPlaybackUpdate(final WM continuation, final ChatItemViewHolder binding, final xq1 playingFlag, final Bq1 playerHolder, final Chat chat) {
        super(2, continuation);
        this.binding = binding;
        this.playingFlag = playingFlag;
        this.playerHolder = playerHolder;
        this.chat = chat;
    }

    @Override
    public final WM g(final WM continuation, final Object result) {
        // The copy shares the same view holder, flag, holder and chat objects, so anything k
        // writes to them is seen by every other user of those objects.
        final AudioPlaybackUpdate audioPlaybackUpdate = new AudioPlaybackUpdate(continuation, this.binding, this.playingFlag, this.playerHolder, this.chat);
        audioPlaybackUpdate.result = result;
        return audioPlaybackUpdate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke takes the value first and the WM second, then runs k on the new copy, not on this
        // instance.
        final AudioPlaybackUpdate audioPlaybackUpdate = (AudioPlaybackUpdate)this.g((WM)o2, o);
        final d12 instance = d12.a;
        // k's return value is dropped; invoke always returns d12.a.
        audioPlaybackUpdate.k(instance);
        return instance;
    }

    @Override
    public final Object k(final Object o) {
        final fO suspended = fO.COROUTINE_SUSPENDED;
        sI0.u(o);
        final Object emitted = this.result;
        final UN receiver = this.b;
        cw0.s(receiver);
        gj2.p(receiver);
        final Audio audio = (Audio)emitted;
        // Only audio whose chat id passes cw0.h against this row's chat id drives the row;
        // everything else goes to the reset branch.
        if (cw0.h(this.chat.getId(), audio.getChatId())) {
            // This is set before the switch, so the later checks in states 4 and 3 that read
            // playerHolder.a compare against this same audio.
            this.playerHolder.a = audio;
            final String currentPosition = audio.getCurrentPosition();
            // A null text value leaves the previous text on screen; it does not clear it.
            if (currentPosition != null) {
                this.binding.binding.currentPositionText.setText(currentPosition);
            }
            final String duration = audio.getDuration();
            if (duration != null) {
                this.binding.binding.durationText.setText(duration);
            }
            final Number state = audio.getState();
            // With a null state only the two text fields above change, and the icon, spinner and
            // flag keep their old values.
            if (state != null) {
                switch (state.intValue()) {
                    // Any code not listed, for example 0 or 5, shows the play button, hides the
                    // spinner, shows the play icon and marks the row as not playing.
                    default: {
                        final View playPauseMusic = this.binding.binding.playPauseMusic;
                        cw0.v(playPauseMusic, "playPauseMusic");
                        playPauseMusic.setVisibility(View.VISIBLE);
                        final View progressBar = this.binding.binding.progressBar;
                        cw0.v(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        this.playingFlag.a = false;
                        this.binding.binding.playPauseMusic.setImageResource(R.drawable.round_play_arrow_24);
                        break;
                    }
                    // State 2 swaps the play button for the spinner and leaves the flag and icon
                    // untouched.
                    case 2: {
                        final View playPauseMusic = this.binding.binding.playPauseMusic;
                        cw0.v(playPauseMusic, "playPauseMusic");
                        playPauseMusic.setVisibility(View.GONE);
                        final View progressBar = this.binding.binding.progressBar;
                        cw0.v(progressBar, "progressBar");
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    // State 4 resets the row. When the row has a non-null id that matches the held
                    // audio, it also rewinds the shared player to 0 for that id and stops it.
                    case 4: {
                        final View playPauseMusic = this.binding.binding.playPauseMusic;
                        cw0.v(playPauseMusic, "playPauseMusic");
                        playPauseMusic.setVisibility(View.VISIBLE);
                        final View progressBar = this.binding.binding.progressBar;
                        cw0.v(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        this.playingFlag.a = false;
                        final String id = this.chat.getId();
                        if (id != null && cw0.h(id, ((Audio)this.playerHolder.a).getChatId())) {
                            final Context context = PlayerHolder.context;
                            PlayerHolder.seekTo(0, id);
                            ((MusicPlayer) PlayerHolder.getPlayer()).stop();
                        }
                        this.binding.binding.playPauseMusic.setImageResource(R.drawable.round_play_arrow_24);
                        break;
                    }
                    // State 1 shows the play icon but, unlike the default case, does not change
                    // the playing flag.
                    case 1: {
                        final View playPauseMusic = this.binding.binding.playPauseMusic;
                        cw0.v(playPauseMusic, "playPauseMusic");
                        playPauseMusic.setVisibility(View.VISIBLE);
                        final View progressBar = this.binding.binding.progressBar;
                        cw0.v(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        this.binding.binding.playPauseMusic.setImageResource(R.drawable.round_play_arrow_24);
                        break;
                    }
                    // State 3 copies duration, seek bar range and position from the audio before
                    // it chooses the icon.
                    case 3: {
                        final View playPauseMusic = this.binding.binding.playPauseMusic;
                        cw0.v(playPauseMusic, "playPauseMusic");
                        playPauseMusic.setVisibility(View.VISIBLE);
                        final View progressBar = this.binding.binding.progressBar;
                        cw0.v(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        final String currentDuration = audio.getDuration();
                        if (currentDuration != null) {
                            this.binding.binding.durationText.setText(currentDuration);
                        }
                        final Number seekBarMax = audio.getSeekBarMax();
                        if (seekBarMax != null) {
                            final int max = seekBarMax.intValue();
                            // Max is set before progress, so SeekBar does not clamp a new progress
                            // value to the old, smaller max.
                            this.binding.binding.seekBar.setMax(max);
                        }
                        final Number seekBarProgress = audio.getSeekBarProgress();
                        if (seekBarProgress != null) {
                            final int progress = seekBarProgress.intValue();
                            this.binding.binding.seekBar.setProgress(progress);
                        }
                        // A null isPlaying leaves both the icon and the flag unchanged.
                        final Boolean playing = audio.isPlaying();
                        if (playing != null) {
                            if (playing) {
                                this.binding.binding.playPauseMusic.setImageResource(R.drawable.ic_pause);
                                this.playingFlag.a = true;
                                break;
                            }
                            this.binding.binding.playPauseMusic.setImageResource(R.drawable.round_play_arrow_24);
                            this.playingFlag.a = false;
                            // Progress equal to max, for example 180 of 180 after the two updates
                            // above, is treated as the end. The player is then rewound to 0 and
                            // stopped.
                            if (this.binding.binding.seekBar.getProgress() == this.binding.binding.seekBar.getMax()) {
                                final String id = this.chat.getId();
                                // A null row id, or held audio from another chat, ends the case
                                // without touching the player.
                                if (id == null) {
                                    break;
                                }
                                if (!cw0.h(id, ((Audio)this.playerHolder.a).getChatId())) {
                                    break;
                                }
                                final Context context = PlayerHolder.context;
                                PlayerHolder.seekTo(0, id);
                                ((MusicPlayer) PlayerHolder.getPlayer()).stop();
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        else {
            // Audio for a different chat resets this row to idle, and playerHolder.a keeps its
            // previous value.
            this.playingFlag.a = false;
            this.binding.binding.playPauseMusic.setImageResource(R.drawable.round_play_arrow_24);
            final View playPauseMusic = this.binding.binding.playPauseMusic;
            cw0.v(playPauseMusic, "playPauseMusic");
            playPauseMusic.setVisibility(View.VISIBLE);
            final View progressBar = this.binding.binding.progressBar;
            cw0.v(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
        }
        return d12.a;
    }
}
