/*
 * Coroutine body that plays a chat's track once, the first time its conditions hold. The
 * constructor captures the flag, chat, callback and track holder; g copies them into a new
 * instance bound to a continuation, and invoke builds that copy and runs its k step with d12.a. k
 * reads the autoplay preference, checks every condition, marks the chat as auto-played and then
 * hands the callback the track chosen by dE.t0 together with the whole list.
 */
package app.core;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.music.MusicTrack;

import java.util.List;

public final class AutoPlayCoroutine extends mQ1 implements kotlin.jvm.functions.Function2 {

    public final boolean $autoPlay;
    public final Chat $chat;
    public final kotlin.jvm.functions.Function2 $onTrackSelected;
    public final p01 $tracks;

    public AutoPlayCoroutine(boolean autoPlay, Chat chat, kotlin.jvm.functions.Function2 onTrackSelected, p01 tracks, Continuation2 continuation) {
        super(2, continuation);
        this.$autoPlay = autoPlay;
        this.$chat = chat;
        this.$onTrackSelected = onTrackSelected;
        this.$tracks = tracks;
    }

    @Override
    public final Continuation2 g(Continuation2 continuation, Object obj) {
        return new AutoPlayCoroutine(this.$autoPlay, this.$chat, this.$onTrackSelected, this.$tracks, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AutoPlayCoroutine) g((Continuation2) continuation, (kotlinx.coroutines.CoroutineScope) scope)).k(d12.a);
    }

    @Override
    public final Object k(Object obj) {
        sI0.u(obj);
        boolean isAutoplayEnabled = cw0.h(AppPreferences.getCheckAutoPlayEnabled(), Boolean.TRUE);
        // Nothing happens if autoPlay is false, the preference check against Boolean.TRUE fails,
        // the track list is empty, or the chat has already auto-played.
        if (this.$autoPlay && isAutoplayEnabled && !((List) this.$tracks.getValue()).isEmpty() && !this.$chat.getHasAutoPlayed()) {
            // The flag is set before the callback runs, so a later run of this body for the same
            // chat skips playback.
            this.$chat.setHasAutoPlayed(true);
            MusicTrack musicTrack = (MusicTrack) dE.t0((List) this.$tracks.getValue());
            List musicList = (List) this.$tracks.getValue();
            this.$onTrackSelected.invoke(musicTrack, musicList);
        }
        return d12.a;
    }
}
