/*
 * A coroutine body run for each playback info value. A non-null value is stored in the fragment's
 * player view model, and then the fragment checks permissions and starts its service. A null value
 * does nothing.
 */
package app.core;

import com.ixnevia.zigap.model.music.PlaybackInfo;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WakeWordPlaybackCollector extends SuspendLambda implements SuspendFunction2 {
    public final WakeWordBottomSheetFragment $fragment;
    public Object L$0;

    public WakeWordPlaybackCollector(WakeWordBottomSheetFragment wakeWordBottomSheetFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.$fragment = wakeWordBottomSheetFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        WakeWordPlaybackCollector wakeWordPlaybackCollector = new WakeWordPlaybackCollector(this.$fragment, continuation2);
        // The value that create keeps in L$0 is what invokeSuspend reads back.
        wakeWordPlaybackCollector.L$0 = obj;
        return wakeWordPlaybackCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as value first, then continuation, and the body runs straight away,
        // returning unit.
        return ((WakeWordPlaybackCollector) create((Continuation2) obj2, (PlaybackInfo) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlaybackInfo playbackInfo = (PlaybackInfo) this.L$0;
        if (playbackInfo != null) {
            WakeWordBottomSheetFragment wakeWordBottomSheetFragment = this.$fragment;
            // The view model holds the new info before checkPermissionsAndStartService runs.
            wakeWordBottomSheetFragment.getPlayerViewModel().setPlaybackInfo(playbackInfo);
            wakeWordBottomSheetFragment.checkPermissionsAndStartService();
        }
        return UnitValue.INSTANCE;
    }
}
