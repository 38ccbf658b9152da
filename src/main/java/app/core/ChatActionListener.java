/*
 * Handles clicks on a voice-chat item. The action number fixed at construction picks one of five
 * things: toggle voice playback, send dislike or like feedback, or move the item's page back or
 * forward. Paging edits the Chat's page number and asks the view holder to reload through
 * loadTicketData. Voice toggling coordinates VoicePlayer's static playing flag, the holder's
 * MusicPlayerViewModel and the static PlayerHolder. The last two are paused before a voice starts,
 * and the adapter's pendingDownload and pendingExport flags record those pauses so a later stop
 * can resume them.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

import java.util.ArrayList;
import java.util.List;

public final class ChatActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 toggles voice, 1 sends dislike, 2 sends like, 3 goes to the
     * previous page, and any other value goes to the next page.
     */
    public final int action;
    public final VoiceChatViewHolder2 viewHolder;
    public final Chat chat;

    /**
     * Goes back one page only when the current page is above 1, so page 1 is a floor. Unlike
     * showNextPage, a null page number is passed to checkNotNull rather than given a default.
     */
    private final void showPreviousPage(Chat chat, VoiceChatViewHolder2 viewHolder2) {
        Integer pageNumber = chat.getPageNumber();
        Intrinsics.checkNotNull(pageNumber);
        if (pageNumber.intValue() > 1) {
            Integer pageNumber2 = chat.getPageNumber();
            Intrinsics.checkNotNull(pageNumber2);
            chat.setPageNumber(pageNumber2.intValue() - 1);
            viewHolder2.loadTicketData(chat);
        }
    }

    /**
     * A missing page number and a missing total both default to 1, so when no total is known
     * nothing advances. Example: page 2 of 3 becomes 3 and reloads, while page 3 of 3 is left
     * alone.
     */
    private final void showNextPage(Chat chat, VoiceChatViewHolder2 viewHolder2) {
        Integer pageNumber = chat.getPageNumber();
        int i = 1;
        int intValue = pageNumber != null ? pageNumber.intValue() : 1;
        Integer totalPages2 = chat.getTotalPages();
        if (totalPages2 != null) {
            i = totalPages2.intValue();
        }
        if (intValue < i) {
            chat.setPageNumber(intValue + 1);
            viewHolder2.loadTicketData(chat);
        }
    }

    /**
     * If a voice is already playing, this stops it and resumes what it had paused. Otherwise it
     * checks links, pauses the other players and plays either the ordered voice parts or, when
     * there are none, the single voice string.
     */
    private final void toggleVoice(VoiceChatViewHolder2 viewHolder2, Chat chat) {
        boolean voicePlaying = VoicePlayer.playing;
        MusicPlayerViewModel speechPlayer = viewHolder2.playerViewModel;
        VoicePlaybackAdapter adapter = viewHolder2.adapter;
        if (voicePlaying) {
            VoicePlayer.release();
            adapter.stopPlayback();
            adapter.notifyItemChanged(adapter.playingPosition);
            // Resume whatever was paused when the voice started
            if (adapter.pendingDownload) {
                speechPlayer.maybeShowAd();
            }
            if (adapter.pendingExport) {
                PlayerHolder.resumePlayback();
            }
            // Both flags are cleared so that a later stop does not resume the same players again.
            adapter.pendingDownload = false;
            adapter.pendingExport = false;
            return;
        }
        List<ChatVoiceItem> voices = chat.getVoices();
        if (voices != null && !voices.isEmpty()) {
            // Every voice part needs a link before playback can start
            for (ChatVoiceItem item : voices) {
                String link = item.getLink();
                if (link == null || link.length() == 0) {
                    Toast.makeText(viewHolder2.activity, "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f", 0).show();
                    return;
                }
            }
        }
        // Pausing happens only after the link check, so a chat rejected by the toast leaves the
        // other players running.
        if ((Boolean) speechPlayer.getLoadingState().getValue()) {
            speechPlayer.pause();
            adapter.pendingDownload = true;
        }
        if (PlayerHolder.isPlaying()) {
            PlayerHolder.pausePlayback();
            adapter.pendingExport = true;
        }
        if (voices != null && !voices.isEmpty()) {
            List sorted = CollectionsKt.sortedWith(voices, new Comparator2(26));
            if (!sorted.isEmpty()) {
                io.sentry.android.core.r.c("5959", String.valueOf(sorted));
                Integer order = ((ChatVoiceItem) CollectionsKt.first(sorted)).getOrder();
                if (order != null && order.intValue() == 1) {
                    // Play only the leading run of consecutively ordered parts
                    ArrayList playable = new ArrayList<>();
                    int expectedOrder = 1;
                    for (ChatVoiceItem item : (List<ChatVoiceItem>) sorted) {
                        Integer itemOrder = item.getOrder();
                        // Example: sorted orders 1, 2, 4 give playable parts 1 and 2; the loop
                        // stops because 4 does not match the expected 3.
                        if (itemOrder == null || itemOrder.intValue() != expectedOrder) {
                            break;
                        }
                        playable.add(item);
                        expectedOrder++;
                    }
                    adapter.playVoiceList(viewHolder2.getBindingAdapterPosition(), playable);
                    return;
                }
            }
            // Reached when the first sorted part has no order or an order other than 1. No voice
            // starts, and resumePaused is called with the adapter and speech player whose pauses
            // were just flagged.
            ChatActionClickListener2.resumePaused(adapter, speechPlayer);
        } else {
            String voice = chat.getVoice();
            if (voice != null && voice.length() > 0) {
                // Starts the single voice only when VoicePlayer is idle and the speech player is
                // not loading. Otherwise it releases VoicePlayer, pauses the speech player and
                // refreshes the row at playingPosition.
                if (!VoicePlayer.playing && !((Boolean) speechPlayer.getLoadingState().getValue())) {
                    adapter.playVoice(viewHolder2.getBindingAdapterPosition(), voice);
                } else {
                    VoicePlayer.release();
                    speechPlayer.pause();
                    adapter.notifyItemChanged(adapter.playingPosition);
                }
            }
        }
    }

    /**
     * Both constructors store the same three values and differ only in parameter order.
     */
    public ChatActionListener(VoiceChatViewHolder2 viewHolder2, Chat chat, int i) {
        this.action = i;
        this.viewHolder = viewHolder2;
        this.chat = chat;
    }

    public ChatActionListener(Chat chat, VoiceChatViewHolder2 viewHolder2, int i) {
        this.action = i;
        this.chat = chat;
        this.viewHolder = viewHolder2;
    }

    public final void onClick(View view) {
        int i = this.action;
        VoiceChatViewHolder2 viewHolder2 = this.viewHolder;
        Chat chat = this.chat;
        switch (i) {
            case 0:
                toggleVoice(viewHolder2, chat);
                return;
            case 1:
                // Feedback is sent only when the adapter has an itemListener. Its position comes
                // from getPosition, not getBindingAdapterPosition as in toggleVoice, and the chat
                // type is always Text.
                FeedbackCallback feedbackCallback = viewHolder2.adapter.itemListener;
                if (feedbackCallback != null) {
                    feedbackCallback.invoke(chat, viewHolder2.getPosition(), ChatType.Text, FeedbackStatus.DisLike);
                    return;
                }
                return;
            case 2:
                FeedbackCallback feedbackCallback2 = viewHolder2.adapter.itemListener;
                if (feedbackCallback2 != null) {
                    feedbackCallback2.invoke(chat, viewHolder2.getPosition(), ChatType.Text, FeedbackStatus.Like);
                    return;
                }
                return;
            case 3:
                showPreviousPage(chat, viewHolder2);
                return;
            default:
                showNextPage(chat, viewHolder2);
                return;
        }
    }
}
