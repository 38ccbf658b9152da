/*
 * Handles clicks on a bot chat message, with kind choosing the action: 0 copies the message text
 * to the clipboard, 1 asks the adapter to regenerate the message, 2 and 3 mark it liked or
 * disliked, and any other value toggles voice playback. Kinds 1 to 3 and the voice path first read
 * the holder's position with d(), do nothing when it is -1, and otherwise load the Chat at that
 * position from the adapter. The voice path shares state with the adapter through its
 * pendingDownload and pendingExport flags and with the static VoicePlayer.playing. Other players
 * paused by one click are resumed by a later click on a playing voice or by resumePaused.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ChatMessageClickListener implements View.OnClickListener {
    /**
     * View holder whose text view, buttons, context and adapter the branches read; the listener
     * keeps no state of its own beyond these two final fields.
     */
    public final BotMessageViewHolder2 holder;
    /**
     * Selects the branch in onClick: 0 to 3 are fixed actions, and every other value falls through
     * to the voice playback path.
     */
    public final int kind;

    public ChatMessageClickListener(BotMessageViewHolder2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        BotMessageViewHolder2 holder = this.holder;
        switch (this.kind) {
            case 0:
                Intrinsics.w(holder, "this$0");
                try {
                    String t = holder.messageText.getText().toString();
                    // An empty string copies nothing and shows a fixed toast instead; a non-empty
                    // one is placed on the clipboard as plain text labelled with the
                    // clipboard_label string.
                    if (t.length() > 0) {
                        ClipboardManager manager = (ClipboardManager) ER.v(AppState.getAppContext(), ClipboardManager.class);
                        ClipData newPlainText = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), t);
                        Intrinsics.v(newPlainText, "newPlainText(...)");
                        if (manager != null) {
                            manager.setPrimaryClip(newPlainText);
                        }
                        Toast.makeText(holder.context, holder.context.getString(R.string.copied), 0).show();
                    } else {
                        Toast.makeText(holder.context, "متنی برای کپی وجود ندارد", 0).show();
                    }
                    return;
                } catch (Exception e) {
                    io.sentry.android.core.r.d("OtpPaymentViewHolder", "Error in copy click listener", e);
                    return;
                }
            case 1:
                Intrinsics.w(holder, "this$0");
                int d = holder.d();
                // When d() returns -1 the click is dropped, since no Chat can be looked up from
                // the adapter's list.
                if (d != -1) {
                    VoicePlaybackAdapter adapter = holder.adapter;
                    Chat chat = (Chat) adapter.getChats().get(d);
                    Function2 regenerateListener = adapter.progressListener;
                    // The regenerate callback receives the Chat and its position; when the adapter
                    // has none set, the case is only reported through r.c and nothing else
                    // changes.
                    if (regenerateListener != null) {
                        regenerateListener.invoke(chat, d);
                        return;
                    } else {
                        io.sentry.android.core.r.c("OtpPaymentViewHolder", "RELOAD FAILED: onRegenerateClickListener is NULL in Fragment!");
                        return;
                    }
                }
                return;
            case 2:
                Intrinsics.w(holder, "this$0");
                int d2 = holder.d();
                if (d2 != -1) {
                    VoicePlaybackAdapter adapter2 = holder.adapter;
                    Chat chat2 = (Chat) adapter2.getChats().get(d2);
                    // Backgrounds are switched before the callback is checked, so the like state
                    // shows on screen even when no feedback callback is set.
                    holder.likeButton.setBackgroundResource(R.drawable.shape_like_orange);
                    holder.dislikeButton.setBackgroundResource(R.drawable.shape_dislike);
                    FeedbackCallback feedbackCallback = adapter2.itemListener;
                    if (feedbackCallback != null) {
                        feedbackCallback.invoke(chat2, d2, ChatType.Text, FeedbackStatus.Like);
                        return;
                    } else {
                        io.sentry.android.core.r.c("OtpPaymentViewHolder", "LIKE FAILED: onClickListener is NULL in Fragment!");
                        return;
                    }
                }
                return;
            case 3:
                Intrinsics.w(holder, "this$0");
                int d3 = holder.d();
                if (d3 != -1) {
                    VoicePlaybackAdapter adapter3 = holder.adapter;
                    Chat chat3 = (Chat) adapter3.getChats().get(d3);
                    // Mirror of the like branch: dislike gets the highlighted shape, like is reset
                    // to its plain shape, and the feedback reports ChatType.Text with
                    // FeedbackStatus.DisLike.
                    holder.dislikeButton.setBackgroundResource(R.drawable.shape_dislike_orange);
                    holder.likeButton.setBackgroundResource(R.drawable.shape_like);
                    FeedbackCallback feedbackCallback2 = adapter3.itemListener;
                    if (feedbackCallback2 != null) {
                        feedbackCallback2.invoke(chat3, d3, ChatType.Text, FeedbackStatus.DisLike);
                        return;
                    } else {
                        io.sentry.android.core.r.c("OtpPaymentViewHolder", "DISLIKE FAILED: onClickListener is NULL in Fragment!");
                        return;
                    }
                }
                return;
            default:
                Intrinsics.w(holder, "this$0");
                int d4 = holder.d();
                if (d4 != -1) {
                    VoicePlaybackAdapter adapter4 = holder.adapter;
                    ChatAdapter2 chatAdapter;
                    // playerViewModel is taken from the adapter only when it is a ChatAdapter2;
                    // for any other adapter it stays null and every view model pause and resume
                    // below is skipped.
                    if (adapter4 instanceof ChatAdapter2) {
                        chatAdapter = (ChatAdapter2) adapter4;
                    } else {
                        chatAdapter = null;
                    }
                    MusicPlayerViewModel playerViewModel;
                    if (chatAdapter != null) {
                        playerViewModel = adapter4.playerViewModel;
                    } else {
                        playerViewModel = null;
                    }

                    // A voice is already playing: stop it and resume whatever was paused for it
                    if (VoicePlayer.playing) {
                        VoicePlayer.release();
                        adapter4.stopPlayback();
                        adapter4.g(adapter4.playingPosition);
                        if (adapter4.pendingDownload && playerViewModel != null) {
                            playerViewModel.maybeShowAd();
                        }
                        if (adapter4.pendingExport) {
                            Context appContext = PlayerHolder.appContext;
                            PlayerHolder.resumePlayback();
                        }
                        adapter4.pendingDownload = false;
                        adapter4.pendingExport = false;
                        return;
                    }
                    // Before a new voice starts, other audio is paused and the adapter records
                    // what was paused: pendingDownload when the view model's loadingState value
                    // was true, pendingExport when PlayerHolder was playing.
                    if (playerViewModel != null) {
                        StateBuffer pair = playerViewModel.loadingState;
                        if (pair != null && ((Boolean) pair.state.getValue()).booleanValue()) {
                            playerViewModel.pause();
                            adapter4.pendingDownload = true;
                        }
                    }
                    Context playerContext = PlayerHolder.appContext;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        adapter4.pendingExport = true;
                    }
                    Chat chat4 = (Chat) adapter4.getChats().get(d4);
                    List<ChatVoiceItem> voices = chat4.getVoices();
                    // The pausing above has already run, so a failed link check or a chat with no
                    // voice resumes the other players and clears their flags before returning.
                    if (voices != null && !((Collection) voices).isEmpty()) {
                        // A single null or empty link rejects the whole list, even when every
                        // other item has a link.
                        for (ChatVoiceItem item : voices) {
                            String link = item.getLink();
                            if (link == null || link.length() == 0) {
                                Toast.makeText(holder.context, "برخی از فایل\u200cهای صوتی در دسترس نیستند", 0).show();
                                resumePaused(adapter4, playerViewModel);
                                return;
                            }
                        }
                        // The voices are sorted with OrderComparator(11) and copied into a new
                        // ArrayList that playVoiceList receives with the chat position; the
                        // pending flags are left set for the stop branch above to consume on a
                        // later click.
                        List sortedList = CollectionsKt.L0(voices, new OrderComparator(11));
                        if (!((Collection) sortedList).isEmpty()) {
                            ArrayList voiceList = new ArrayList<>();
                            for (Object obj : sortedList) {
                                voiceList.add(obj);
                            }
                            adapter4.playVoiceList(d4, voiceList);
                        }
                        return;
                    }
                    // Without a voice list the chat's single voice string is used; an empty string
                    // counts as missing.
                    String voice = chat4.getVoice();
                    if (voice != null && voice.length() > 0) {
                        // If a voice is playing or the view model is still loading at this point,
                        // the click stops playback, pauses the view model and calls g with
                        // playingPosition instead of starting the voice.
                        if (VoicePlayer.playing) {
                            VoicePlayer.release();
                            if (playerViewModel != null) {
                                playerViewModel.pause();
                            }
                            adapter4.g(adapter4.playingPosition);
                            return;
                        }
                        if (playerViewModel != null) {
                            StateBuffer pair2 = playerViewModel.loadingState;
                            if (pair2 != null && ((Boolean) pair2.state.getValue()).booleanValue()) {
                                VoicePlayer.release();
                                if (playerViewModel != null) {
                                    playerViewModel.pause();
                                }
                                adapter4.g(adapter4.playingPosition);
                                return;
                            }
                        }
                        adapter4.playVoice(d4, voice);
                        return;
                    }
                    resumePaused(adapter4, playerViewModel);
                    return;
                }
                return;
        }
    }

    /**
     * Shared undo for the pausing done in the voice branch: it calls maybeShowAd when the view
     * model had been paused, resumes PlayerHolder when it had been playing, and always clears both
     * flags so neither carries over to the next click.
     */
    private static void resumePaused(VoicePlaybackAdapter adapter, MusicPlayerViewModel playerViewModel) {
        if (adapter.pendingDownload && playerViewModel != null) {
            playerViewModel.maybeShowAd();
        }
        if (adapter.pendingExport) {
            PlayerHolder.resumePlayback();
        }
        adapter.pendingDownload = false;
        adapter.pendingExport = false;
    }
}
