package app.core;

import androidx.compose.runtime.Composer;

import com.ixnevia.zigap.model.chat.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.PodcastEpisodeScreensKt;

/**
 * The composed content of a chat's media rows, by kind: 1 a podcast's episodes (ChatComposeHolder3),
 * 2 a list of podcasts (ChatComposeHolder), a music answer's tracks: 0 (ChatComposeHolder2, music of type 2 or 3)
 * and 3 (ComposeVoiceViewHolder, music of type 1).
 * latest is whether the chat is the newest row; last whether no answer of its request follows.
 */
public final class ChatUpdateTask implements Function2<Composer, Integer, Object> {
    public final Object holder;
    public final Chat chat;
    public final boolean latest;
    public final boolean last;
    public final int kind;

    public ChatUpdateTask(Object holder, Chat chat, boolean latest, boolean last, int kind) {
        this.holder = holder;
        this.chat = chat;
        this.latest = latest;
        this.last = last;
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0: {
                ChatComposeHolder2 music = (ChatComposeHolder2) holder;
                // An answer's list of albums (the chat's music, no streamed music event) lists its albums.
                if (chat.getMusicInfo() == null && chat.getMusic() != null) {
                    AlbumListScreenKt.AlbumListScreen(chat, music.viewModel, composer, 0);
                } else {
                    TrackListScreenKt.TrackListScreen(chat, music.viewModel, music.adapter, latest, composer, 0);
                }
                break;
            }
            case 3: {
                ComposeVoiceViewHolder music = (ComposeVoiceViewHolder) holder;
                TrackListScreenKt.TrackListScreen(chat, music.viewModel, music.adapter, latest, composer, 0);
                break;
            }
            case 1: {
                ChatComposeHolder3 podcast = (ChatComposeHolder3) holder;
                PodcastEpisodeScreensKt.PodcastEpisodesContent(chat, podcast.viewModel, podcast.savedMusicViewModel,
                        podcast.playerViewModel, latest, podcast.adapter.getChatFragment(), composer, 0);
                break;
            }
            case 2:
                PodcastEpisodeScreensKt.NewPodcastListScreen(chat, ((ChatComposeHolder) holder).viewModel, composer, 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
