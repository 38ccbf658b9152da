/*
 * Handles taps on a chat row's action views, and actionId chooses the behavior: 0 toggles voice
 * playback, 1 and 2 send dislike and like feedback, and any other value reports progress. Before
 * starting a voice, the tap pauses the music player view model and PlayerHolder playback if either
 * is active, and records each pause in the adapter's pendingDownload and pendingExport flags. A
 * chat plays either from its single voice URL or from its voice list. The list must have a usable
 * link on every item and a gap-free run of orders starting at 1. When a voice cannot start, or a
 * tap stops playback, resumePaused or the same steps written inline resume whatever was paused and
 * clear both flags.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.collections.CollectionsKt;

public final class ChatActionClickListener2 implements View.OnClickListener {
    /**
     * Set by the creator; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int actionId;
    public final Chat chat;
    /**
     * Supplies the adapter, the view model, the context and the row position passed to each
     * callback.
     */
    public final ChatViewHolder2 host;

    public ChatActionClickListener2(ChatViewHolder2 chatViewHolder2, Chat chat, int i) {
        this.actionId = i;
        this.host = chatViewHolder2;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        Chat chat = this.chat;
        ChatViewHolder2 chatViewHolder2 = this.host;
        switch (this.actionId) {
            case 0:
                // Stays empty unless the chat's single voice field is non-empty, and is also the
                // fallback for a null link below.
                String url = "";
                // A tap while a voice is playing stops it in the branch further down; otherwise
                // the tap tries to start one.
                if (!VoicePlayer.playing) {
                    MusicPlayerViewModel musicPlayerViewModel = chatViewHolder2.playerViewModel;
                    VoicePlaybackAdapter voicePlaybackAdapter = chatViewHolder2.baseAdapter;
                    // Music that is still loading is paused, and pendingDownload remembers to
                    // restore it.
                    if (((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        voicePlaybackAdapter.pendingDownload = true;
                    }
                    Context context = PlayerHolder.appContext;
                    // PlayerHolder playback is paused the same way and flagged by pendingExport.
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        voicePlaybackAdapter.pendingExport = true;
                    }
                    List<ChatVoiceItem> voices = chat.getVoices();
                    // Without a voice list the chat falls back to its single voice URL; if that is
                    // also empty the tap does nothing more.
                    if (voices == null || voices.isEmpty()) {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            url = voice;
                        }
                        if (url.length() > 0) {
                            // Plays the URL only if neither player is still active; otherwise it
                            // releases the voice player, pauses music and refreshes the row at
                            // playingPosition instead of starting.
                            if (!VoicePlayer.playing && !((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                                voicePlaybackAdapter.playVoice(chatViewHolder2.position(), url);
                                return;
                            }
                            VoicePlayer.release();
                            musicPlayerViewModel.pause();
                            voicePlaybackAdapter.refreshItem(voicePlaybackAdapter.playingPosition);
                            return;
                        }
                        return;
                    }
                    Iterable iterable = (Iterable) voices;
                    // voices is a non-empty List at this point, so zIsEmpty is false and every
                    // link is checked.
                    boolean zIsEmpty = iterable instanceof Collection ? ((Collection) iterable).isEmpty() : false;
                    Context context2 = chatViewHolder2.context;
                    if (!zIsEmpty) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            String link = ((ChatVoiceItem) it.next()).getLink();
                            // A null link is treated as an empty one.
                            if (link == null) {
                                link = url;
                            }
                            // One unusable link cancels the whole list: a toast is shown and any
                            // paused playback is resumed.
                            if (link.length() == 0) {
                                Toast.makeText(context2, "برخی از فایل\u200cهای صوتی در دسترس نیستند", 0).show();
                                resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                                return;
                            }
                        }
                    }
                    List listSortedWith = CollectionsKt.sortedWith(iterable, new Comparator2(21));
                    if (!listSortedWith.isEmpty()) {
                        // Logs the sorted list at debug level.
                        SentryLogcatAdapter.d("5959", String.valueOf(listSortedWith));
                        // Only the sorted list's first item decides whether anything plays: its
                        // order must be exactly 1, or paused playback is resumed instead.
                        Integer order = ((ChatVoiceItem) CollectionsKt.first(listSortedWith)).getOrder();
                        if (order != null && order.intValue() == 1) {
                            // Collect the leading items whose order runs 1, 2, 3, ... without a gap
                            ArrayList arrayList = new ArrayList();
                            Iterator it2 = listSortedWith.iterator();
                            int i2 = 1;
                            while (it2.hasNext()) {
                                ChatVoiceItem chatVoiceItem = (ChatVoiceItem) it2.next();
                                Integer order2 = chatVoiceItem.getOrder();
                                // For orders 1, 2, 4, 5 the loop keeps items 1 and 2 and stops at
                                // 4; a null order also ends the run.
                                if (order2 == null || order2.intValue() != i2) {
                                    break;
                                } else {
                                    arrayList.add(chatVoiceItem);
                                    i2++;
                                }
                            }
                            // Only that gap-free prefix goes to the adapter, together with the row
                            // position.
                            voicePlaybackAdapter.playVoiceList(chatViewHolder2.position(), arrayList);
                            return;
                        }
                        resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                        return;
                    }
                    resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                    return;
                }
                // Stop path: release the voice player, stop the adapter, redraw the playing row,
                // then restore paused playback exactly as resumePaused does.
                VoicePlayer.release();
                VoicePlaybackAdapter voicePlaybackAdapter3 = chatViewHolder2.baseAdapter;
                voicePlaybackAdapter3.stopPlayback();
                voicePlaybackAdapter3.refreshItem(voicePlaybackAdapter3.playingPosition);
                if (voicePlaybackAdapter3.pendingDownload) {
                    chatViewHolder2.playerViewModel.maybeShowAd();
                }
                if (voicePlaybackAdapter3.pendingExport) {
                    Context context5 = PlayerHolder.appContext;
                    PlayerHolder.resumePlayback();
                }
                voicePlaybackAdapter3.pendingDownload = false;
                voicePlaybackAdapter3.pendingExport = false;
                return;
            case 1:
                Function4 function4 = chatViewHolder2.baseAdapter.itemListener;
                if (function4 != null) {
                    // Reports dislike feedback for the chat as a Text item; nothing happens when
                    // no item listener is set.
                    function4.invoke(chat, chatViewHolder2.position(), ChatType.Text, FeedbackStatus.DisLike);
                    break;
                }
                break;
            case 2:
                Function4 function42 = chatViewHolder2.baseAdapter.itemListener;
                if (function42 != null) {
                    // Same callback as above, with Like.
                    function42.invoke(chat, chatViewHolder2.position(), ChatType.Text, FeedbackStatus.Like);
                    break;
                }
                break;
            default:
                // Reports the chat and its row position to progressListener, if one is set.
                Function2 function2 = chatViewHolder2.baseAdapter.progressListener;
                if (function2 != null) {
                    function2.invoke(chat, chatViewHolder2.position());
                    break;
                }
                break;
        }
    }

    /** Resumes what a tap paused before a voice that cannot start, and clears both flags (also ClickDispatcher's rows). */
    static void resumePaused(VoicePlaybackAdapter adapter, MusicPlayerViewModel musicPlayerViewModel) {
        if (adapter.pendingDownload) {
            musicPlayerViewModel.maybeShowAd();
        }
        if (adapter.pendingExport) {
            PlayerHolder.resumePlayback();
        }
        // Both flags are cleared whether or not anything was resumed, so a later tap does not act
        // on stale pauses.
        adapter.pendingDownload = false;
        adapter.pendingExport = false;
    }
}
