/*
 * Handles a click on a chat item, with the branch fixed by the action code given at construction.
 * Code 0 toggles voice playback. Codes 1 and 2 send dislike and like feedback. Code 3 steps the
 * chat's page number back, and any other code steps it forward; both paging branches then reload
 * the voice through the holder. Playback involves three players: VoicePlayer for chat voices, the
 * holder's MusicPlayerViewModel, and PlayerHolder. Starting a voice pauses the other two and
 * records that in the adapter's pendingDownload and pendingExport flags, so a later stop can
 * resume them.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChatActionListener2 implements View.OnClickListener {

    /**
     * Picks the branch taken in onClick; it cannot change after construction.
     */
    public final int action;

    public final ChatItemHolder holder;

    public final Chat chat;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public ChatActionListener2(ChatItemHolder chatItemHolder2, Chat chat, int i) {
        this.action = i;
        this.holder = chatItemHolder2;
        this.chat = chat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatItemHolder chatItemHolder2 = this.holder;
        Chat chat = this.chat;
        switch (this.action) {
            case 0:
                NullChecks.checkParameter(chatItemHolder2, "this$0");
                NullChecks.checkParameter(chat, "$chat");
                boolean playing = VoicePlayer.playing;
                MusicPlayerViewModel musicPlayerViewModel = chatItemHolder2.playerViewModel;
                VoicePlaybackAdapter chatVoiceItem2 = chatItemHolder2.adapter;
                // A voice is already playing, so this click stops it. The player is released and
                // the row at playingPosition is redrawn. Whichever other player an earlier click
                // paused is resumed. Both flags are then cleared so a later stop does not resume
                // it again.
                if (playing) {
                    VoicePlayer.release();
                    chatVoiceItem2.stopPlayback();
                    chatVoiceItem2.notifyItemChanged(chatVoiceItem2.playingPosition);
                    if (chatVoiceItem2.pendingDownload) {
                        musicPlayerViewModel.maybeShowAd();
                    }
                    if (chatVoiceItem2.pendingExport) {
                        Context context = PlayerHolder.appContext;
                        PlayerHolder.resumePlayback();
                    }
                    chatVoiceItem2.pendingDownload = false;
                    chatVoiceItem2.pendingExport = false;
                } else {
                    // The loading value is cast to Boolean and unboxed, so a null value here would
                    // throw NullPointerException.
                    if (((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        chatVoiceItem2.pendingDownload = true;
                    }
                    Context context2 = PlayerHolder.appContext;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        chatVoiceItem2.pendingExport = true;
                    }
                    // A list of voice parts takes precedence. The single voice string is used only
                    // when the list is null or empty.
                    List<ChatVoiceItem> voices = chat.getVoices();
                    if (voices != null && !voices.isEmpty()) {
                        Iterable<ChatVoiceItem> iterable = voices;
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (ChatVoiceItem item : iterable) {
                                String link = item.getLink();
                                // One part with a missing or empty link stops the whole playback.
                                // A toast is shown, resumePaused gets the adapter and view model,
                                // and the method returns before any sorting.
                                if (link == null || link.length() == 0) {
                                    Toast.makeText(chatItemHolder2.activity, "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f", 0).show();
                                    ChatActionClickListener2.resumePaused(chatVoiceItem2, musicPlayerViewModel);
                                    return;
                                }
                            }
                        }
                        List sorted = CollectionsKt.sortedWith(iterable, new Comparator2(26));
                        if (!((Collection) sorted).isEmpty()) {
                            io.sentry.android.core.r.c("5959", String.valueOf(sorted));
                            Integer firstOrder = ((ChatVoiceItem) CollectionsKt.first(sorted)).getOrder();
                            // Playback starts only when the first sorted item has order 1.
                            // Otherwise, or when the sorted list is empty, control falls through
                            // to resumePaused and nothing plays.
                            if (firstOrder != null && firstOrder.intValue() == 1) {
                                // Collect the voices numbered 1, 2, 3, ... up to the first gap.
                                ArrayList arrayList = new ArrayList<>();
                                // For example, orders 1, 2, 4 keep the first two and stop at 4. A
                                // null order also ends the run.
                                int i = 1;
                                for (ChatVoiceItem chatVoiceItem : (List<ChatVoiceItem>) sorted) {
                                    Integer order = chatVoiceItem.getOrder();
                                    if (order == null || order.intValue() != i) {
                                        break;
                                    }
                                    arrayList.add(chatVoiceItem);
                                    i++;
                                }
                                chatVoiceItem2.playVoiceList(chatItemHolder2.getBindingAdapterPosition(), arrayList);
                                // Leaving the switch here skips the resumePaused call below, so
                                // the players paused above stay paused while the list plays.
                                break;
                            }
                        }
                        ChatActionClickListener2.resumePaused(chatVoiceItem2, musicPlayerViewModel);
                    } else {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            // Both states are checked again after the pauses above. If either is
                            // still set, the voice is not started; both players are stopped and
                            // the row is redrawn instead.
                            if (!VoicePlayer.playing && !((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                                chatVoiceItem2.playVoice(chatItemHolder2.getBindingAdapterPosition(), voice);
                            } else {
                                VoicePlayer.release();
                                musicPlayerViewModel.pause();
                                chatVoiceItem2.notifyItemChanged(chatVoiceItem2.playingPosition);
                            }
                        }
                    }
                }
                break;
            case 1:
                NullChecks.checkParameter(chatItemHolder2, "this$0");
                NullChecks.checkParameter(chat, "$chat");
                // When no listener is set, the click is ignored.
                FeedbackCallback feedbackCallback = chatItemHolder2.adapter.itemListener;
                if (feedbackCallback != null) {
                    // Both feedback branches report ChatType.Text, whatever the chat holds, and
                    // differ only in the status.
                    feedbackCallback.invoke(chat, chatItemHolder2.getBindingAdapterPosition(), ChatType.Text, FeedbackStatus.DisLike);
                    break;
                }
                break;
            case 2:
                NullChecks.checkParameter(chatItemHolder2, "this$0");
                NullChecks.checkParameter(chat, "$chat");
                FeedbackCallback feedbackCallback2 = chatItemHolder2.adapter.itemListener;
                if (feedbackCallback2 != null) {
                    feedbackCallback2.invoke(chat, chatItemHolder2.getBindingAdapterPosition(), ChatType.Text, FeedbackStatus.Like);
                    break;
                }
                break;
            case 3:
                NullChecks.checkParameter(chat, "$chat");
                NullChecks.checkParameter(chatItemHolder2, "this$0");
                Integer pageNumber = chat.getPageNumber();
                // Throws if the chat has no page number.
                Intrinsics.checkNotNull(pageNumber);
                // Page 1 is the lower bound. From page 3 the chat moves to page 2 and reloads, but
                // at page 1 the click does nothing.
                if (pageNumber.intValue() > 1) {
                    Integer pageNumber2 = chat.getPageNumber();
                    Intrinsics.checkNotNull(pageNumber2);
                    chat.setPageNumber(pageNumber2.intValue() - 1);
                    chatItemHolder2.loadChatVoice(chat);
                    break;
                }
                break;
            default:
                NullChecks.checkParameter(chat, "$chat");
                NullChecks.checkParameter(chatItemHolder2, "this$0");
                // With unknown total pages, the page advances without an upper bound. Otherwise it
                // advances only while it is below the total: page 4 of 5 becomes 5, and page 5 of
                // 5 stays as it is.
                if (chat.getTotalPages() != null) {
                    Integer pageNumber3 = chat.getPageNumber();
                    Intrinsics.checkNotNull(pageNumber3);
                    int intValue = pageNumber3.intValue();
                    Integer totalPages = chat.getTotalPages();
                    Intrinsics.checkNotNull(totalPages);
                    if (intValue >= totalPages.intValue()) {
                        break;
                    }
                }
                Integer pageNumber4 = chat.getPageNumber();
                Intrinsics.checkNotNull(pageNumber4);
                chat.setPageNumber(pageNumber4.intValue() + 1);
                chatItemHolder2.loadChatVoice(chat);
                break;
        }
    }

    public ChatActionListener2(Chat chat, ChatItemHolder chatItemHolder2, int i) {
        this.action = i;
        this.chat = chat;
        this.holder = chatItemHolder2;
    }
}
