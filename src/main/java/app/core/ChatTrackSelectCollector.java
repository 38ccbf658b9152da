/*
 * A coroutine body that takes each playback request it is invoked with and passes the request's
 * track and playlist to the chat fragment's track-selected handler.
 */
package app.core;

import com.ixnevia.zigap.model.music.PlaybackRequest;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChatTrackSelectCollector extends SuspendLambda implements SuspendFunction2 {
    public final ChatFragment $fragment;
    public Object L$0;

    public ChatTrackSelectCollector(ChatFragment chatFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.$fragment = chatFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        // Each call builds a fresh instance and stores the incoming value in L$0, so invokeSuspend
        // can read it back.
        ChatTrackSelectCollector chatTrackSelectCollector = new ChatTrackSelectCollector(this.$fragment, continuation2);
        chatTrackSelectCollector.L$0 = obj;
        return chatTrackSelectCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as value first, then continuation, and the body runs at once with a
        // unit result.
        return ((ChatTrackSelectCollector) create((Continuation2) obj2, (PlaybackRequest) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed result carries a failure; otherwise the handler runs and
        // unit is returned without suspending.
        ResultKt.throwOnFailure(obj);
        PlaybackRequest playbackRequest = (PlaybackRequest) this.L$0;
        this.$fragment.onTrackSelected(playbackRequest.getTrack(), playbackRequest.getPlaylist());
        return UnitValue.INSTANCE;
    }
}
