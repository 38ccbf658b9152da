package app.core;

import java.util.List;

/**
 * The VoiceListener of one clip of a row's voice list: when the clip stops, the row's next clip
 * plays (VoicePlaybackAdapter.playNextVoice ends the run past the last one).
 */
public final class NextVoiceCallback implements VoiceListener {
    public final VoicePlaybackAdapter adapter;
    public final List chats;
    public final int playingIndex;
    public final int position;

    public NextVoiceCallback(VoicePlaybackAdapter adapter, List chats, int playingIndex, int position) {
        this.adapter = adapter;
        this.chats = chats;
        this.playingIndex = playingIndex;
        this.position = position;
    }

    @Override
    public void onError() {
        this.adapter.playNextVoice(this.playingIndex + 1, this.chats, this.position);
    }
}
