package app.core;

import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;

/**
 * A voice row's menu actions, as its popup (ClickDispatcher case 10) hands them on through
 * VoiceMenuClickListener: 0 rename, 1 delete, 2 share, 3 download. Nothing in the build implements it
 * (the voice history shows the four as buttons of its rows).
 */
public interface MediaPlaybackService {
    void onMenuAction(int kind, VoiceHistoryItem item);
}
