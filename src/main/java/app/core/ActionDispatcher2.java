/*
 * Turns a shared TransferState into listener callbacks. Each dispatcher is built for one event
 * kind. Given the listener, invoke reads the fields that kind needs from the state and calls the
 * matching listener methods.
 */
package app.core;

// Delivers one kind of state change, selected by eventKind, to a listener.
public final class ActionDispatcher2 implements Consumer2 {
    public final int eventKind;
    public final TransferState state;

    public ActionDispatcher2(TransferState transferState, int i) {
        // The state is kept by reference, so invoke reports the fields as they stand when it runs,
        // not as they were when the dispatcher was built.
        this.eventKind = i;
        this.state = transferState;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventKind;
        // An argument that is not a PlayerEventListener fails here with ClassCastException, before
        // any callback runs.
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            case 0:
                // Kind 0 reports the same loading flag through two callbacks, onLoadingChanged and
                // then onIsLoadingChanged.
                playerEventListener.onLoadingChanged(this.state.loading);
                playerEventListener.onIsLoadingChanged(this.state.loading);
                break;
            case 1:
                TransferState transferState = this.state;
                playerEventListener.onPlayerStateChanged(transferState.playbackState, transferState.playWhenReady);
                break;
            case 2:
                playerEventListener.onPlaybackStateChanged(this.state.playbackState);
                break;
            case 3:
                TransferState transferState2 = this.state;
                playerEventListener.onPlayWhenReadyChanged(transferState2.playWhenReadyChangeReason, transferState2.playWhenReady);
                break;
            case 4:
                playerEventListener.onSuppressionReasonChanged(this.state.suppressionReason);
                break;
            case 5:
                playerEventListener.onIsPlayingChanged(this.state.isPlaying());
                break;
            case 6:
                playerEventListener.onPlaybackParametersChanged(this.state.playbackParameters);
                break;
            // Kinds 7 and 8 pass the same error value, to onErrorChanged and to onError
            // respectively.
            case 7:
                playerEventListener.onErrorChanged(this.state.error);
                break;
            case 8:
                playerEventListener.onError(this.state.error);
                break;
            // Any kind outside 0 to 8, negatives included, ends up reporting tracks.
            default:
                playerEventListener.onTracksChanged((Value) this.state.trackSelection.tracks);
                break;
        }
    }
}
