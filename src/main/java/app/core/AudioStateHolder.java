/*
 * Holds one shared, mutable Audio as the current playback state and publishes it through channels.
 * updateAudio merges only the non-null fields of an incoming Audio into that shared instance, and
 * clears the stored position first when the chat changes. It then sends the shared instance on
 * audioChannel, which audioStateFlow is built on. It follows the suspending-call convention: it
 * hands back the suspension marker when sending suspends, and Unit when sending completes.
 */
package app.core;

import com.ixnevia.zigap.model.music.Audio;

import app.core.Qc1;
import app.core.cw0;
import app.core.fO;

public abstract class AudioStateHolder {
    /** The playback events PrivacyActionCollector sends (Start once the chat history is cleared); nothing collects them. */
    public static final kotlinx.coroutines.flow.MutableSharedFlow<Object> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public static final Channel3 audioChannel =
            Qc1.c(
                    0,
                    0,
                    null,
                    7);

    public static final EventFlowCollector audioStateFlow =
            new EventFlowCollector(audioChannel);

    public static final Channel3 audioCommandChannel =
            Qc1.c(
                    0,
                    0,
                    null,
                    7);

    public static final Audio currentAudio =
            new Audio();

    public static Object updateAudio(
            Audio newAudio,
            Continuation2<UnitValue>
                    continuation) {
        Audio audio = currentAudio;
        // When h returns false for the stored and incoming chat ids, the position is cleared. This
        // runs before chatId is overwritten below, and before the merge, so a currentPosition
        // carried in the same update is still applied afterwards.
        if (!cw0.h(
                audio.getChatId(),
                newAudio.getChatId())) {
            audio.setCurrentPosition(null);
        }

        String duration = newAudio.getDuration();
        if (duration != null) {
            audio.setDuration(duration);
        }

        String url = newAudio.getUrl();
        if (url != null) {
            audio.setUrl(url);
        }

        String chatId = newAudio.getChatId();
        if (chatId != null) {
            audio.setChatId(chatId);
        }

        Boolean isPlaying =
                newAudio.isPlaying();
        if (isPlaying != null) {
            audio.setPlaying(isPlaying);
        }

        String image = newAudio.getImage();
        if (image != null) {
            audio.setImage(image);
        }

        // Numeric fields arrive as Number and are narrowed with intValue, so a fractional Float or
        // Double value is truncated toward zero.
        Number seekBarMax =
                newAudio.getSeekBarMax();
        if (seekBarMax != null) {
            audio.setSeekBarMax(
                seekBarMax.intValue());
        }

        Number seekBarProgress =
                newAudio.getSeekBarProgress();
        if (seekBarProgress != null) {
            audio.setSeekBarProgress(
                seekBarProgress.intValue());
        }

        String currentPosition =
                newAudio.getCurrentPosition();
        if (currentPosition != null) {
            audio.setCurrentPosition(currentPosition);
        }

        String title = newAudio.getTitle();
        if (title != null) {
            audio.setTitle(title);
        }

        Number state = newAudio.getState();
        if (state != null) {
            audio.setState(state.intValue());
        }

        // The shared currentAudio object itself is sent, so a receiver holds the same object that
        // later updates mutate.
        Object send = audioChannel
                .send(audio, continuation);

        // The suspension marker goes back to the caller so the coroutine can resume later. Any
        // other result means the send finished, and Unit is returned.
        if (send
                == fO.COROUTINE_SUSPENDED) {
            return send;
        }

        return UnitValue.INSTANCE;
    }
}
