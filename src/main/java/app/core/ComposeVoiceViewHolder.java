package app.core;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A music answer's row (music of type 1): a ComposeView whose content is the chat's ChatUpdateTask
 * (kind 3). onPlay takes the chat to play, onText its text, onViewCount reports the row was shown.
 */
public final class ComposeVoiceViewHolder extends BaseViewHolder {
    public final ComposeView composeView;
    public final Function1 onPlay;
    public final Function1 onText;
    public final Function0 onViewCount;
    public final MainViewModel viewModel;
    public final SavedMusicViewModel savedMusicViewModel;
    public final MusicPlayerViewModel playerViewModel;
    public final VoicePlaybackAdapter adapter;
    /** The screen the row is on (its adapter's), whose activity CopyShareAction copies and shares from. */
    public final Fragment hostFragment;

    public ComposeVoiceViewHolder(ComposeView composeView, Function1 onPlay, Function1 onText, Function0 onViewCount,
                                  MainViewModel viewModel, SavedMusicViewModel savedMusicViewModel,
                                  MusicPlayerViewModel playerViewModel, VoicePlaybackAdapter adapter) {
        super(composeView);
        this.composeView = composeView;
        this.onPlay = onPlay;
        this.onText = onText;
        this.onViewCount = onViewCount;
        this.viewModel = viewModel;
        this.savedMusicViewModel = savedMusicViewModel;
        this.playerViewModel = playerViewModel;
        this.adapter = adapter;
        this.hostFragment = adapter.hostFragment();
    }

    public final void bind(Chat chat) {
        boolean latest = !adapter.getChats().isEmpty() && adapter.getChats().get(adapter.getChats().size() - 1) == chat;
        composeView.setContent(new ComposableAction(-1431655766, true, new ChatUpdateTask(this, chat, latest, true, 3)));
    }
}
