/*
 * No-argument lambda over a playback session: kind 0 sends PlaybackEvent to the session's cursor
 * and returns UnitValue, and any other kind returns true when the session is not playing.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateCheckLambda extends Lambda implements Function0 {
    public final AbstractPlaybackSession $token;
    public final int kind;

    public StateCheckLambda(AbstractPlaybackSession abstractPlaybackSession, int i) {
        super(0);
        this.kind = i;
        this.$token = abstractPlaybackSession;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PlaybackCursor playbackCursor = this.$token.cursor;
                // With no cursor, nothing is sent, but the call still returns UnitValue.
                if (playbackCursor != null) {
                    playbackCursor.send(PlaybackEvent.INSTANCE);
                }
                return UnitValue.INSTANCE;
            default:
                return Boolean.valueOf(!this.$token.isPlaying());
        }
    }
}
