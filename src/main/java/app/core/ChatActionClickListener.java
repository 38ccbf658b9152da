/*
 * Handles taps on chat message row buttons, routing on which constructor built the listener and on
 * an action code. A listener built around a charge row sends every tap to
 * ChatRowListenersKt.chargeRowClick. One built around a pay-message holder does one of four
 * things: action 0 copies the message text, 1 reports playback progress, 2 sends a like and 3 a
 * dislike. Any other action toggles voice playback. Voice toggling pauses the adapter's
 * playerViewModel and PlayerHolder before a voice starts. It records those pauses in the adapter's
 * pendingDownload and pendingExport flags, which are read and cleared when the voice stops or
 * cannot start.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch for holder-based listeners; for charge-row listeners it is passed
     * unchanged to chargeRowClick.
     */
    public final int action;
    /**
     * Null for charge-row listeners, where it is never read because onClick returns before the
     * switch.
     */
    public final PayMessageViewHolder holder;

    /** The charge row, when this listener serves its buttons (0 dislike, 1 like, 2 ask again). */
    public final ChatMessageViewHolder chargeRow;
    public final com.ixnevia.zigap.model.chat.Chat chat;
    public final int position;

    /**
     * Builds a listener for a pay-message holder; chargeRow and chat stay null and position is -1,
     * so onClick goes to the switch on action.
     */
    public ChatActionClickListener(int i, PayMessageViewHolder payMessageViewHolder) {
        this.action = i;
        this.holder = payMessageViewHolder;
        this.chargeRow = null;
        this.chat = null;
        this.position = -1;
    }

    /**
     * Builds a listener for a charge-row button; with a non-null chargeRow, onClick returns before
     * the switch.
     */
    public ChatActionClickListener(ChatMessageViewHolder chargeRow, com.ixnevia.zigap.model.chat.Chat chat, int position, int action) {
        this.action = action;
        this.holder = null;
        this.chargeRow = chargeRow;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Charge-row taps use the chat and position captured when the listener was built, not the
        // row's current binding position.
        if (chargeRow != null) {
            ChatRowListenersKt.chargeRowClick(chargeRow, chat, position, action);
            return;
        }
        PayMessageViewHolder chatItem = this.holder;
        switch (this.action) {
            case 0: {
                // Throws if holder is null, which only the first constructor given a null holder
                // could cause.
                Intrinsics.checkNotNullParameter(chatItem, "this$0");
                try {
                    // Copies whatever the message view currently shows; empty text skips the
                    // clipboard and shows a different toast.
                    String textToCopy = chatItem.messageText.getText().toString();
                    Context context = chatItem.activity;
                    if (textToCopy.length() > 0) {
                        // A null ClipboardManager skips setPrimaryClip, but the copied toast is
                        // still shown.
                        Object systemService = ContextCompat.getSystemService(AppGlobals.getAppContext(), ClipboardManager.class);
                        ClipData clip = ClipData.newPlainText(AppGlobals.getAppContext().getText(R.string.clipboard_label), textToCopy);
                        Intrinsics.checkNotNullExpressionValue(clip, "newPlainText(...)");
                        ClipboardManager clipboard = (ClipboardManager) systemService;
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "متنی برای کپی وجود ندارد", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    String str = "Error in copy click listener";
                    io.sentry.android.core.r.d("FinalizePaymentVH", str, e);
                    return;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(chatItem, "this$0");
                // Reads the holder's current binding position, so the chat taken from getChats()
                // is the one bound to this row now.
                int pos = chatItem.getBindingAdapterPosition();
                // When the position is -1 the click is ignored. The same guard comes before every
                // getChats() lookup below.
                if (pos != -1) {
                    VoicePlaybackAdapter adapter = chatItem.baseAdapter;
                    Chat chat = (Chat) adapter.getChats().get(pos);
                    kotlin.jvm.functions.Function2 listener = adapter.progressListener;
                    if (listener != null) {
                        listener.invoke(chat, pos);
                    }
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(chatItem, "this$0");
                int pos = chatItem.getBindingAdapterPosition();
                if (pos != -1) {
                    VoicePlaybackAdapter adapter = chatItem.baseAdapter;
                    Chat chat = (Chat) adapter.getChats().get(pos);
                    // The like button turns orange and dislike resets before the listener check,
                    // so the buttons change even with no item listener set.
                    chatItem.likeButton.setBackgroundResource(R.drawable.shape_like_orange);
                    chatItem.dislikeButton.setBackgroundResource(R.drawable.shape_dislike);
                    app.core.FeedbackCallback listener = adapter.itemListener;
                    if (listener != null) {
                        listener.invoke(chat, pos, ChatType.Text, FeedbackStatus.Like);
                    }
                    return;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(chatItem, "this$0");
                int pos = chatItem.getBindingAdapterPosition();
                if (pos != -1) {
                    VoicePlaybackAdapter adapter = chatItem.baseAdapter;
                    Chat chat = (Chat) adapter.getChats().get(pos);
                    // Mirror of the like branch: dislike turns orange, like returns to its plain
                    // shape, then DisLike is reported with ChatType.Text.
                    chatItem.dislikeButton.setBackgroundResource(R.drawable.shape_dislike_orange);
                    chatItem.likeButton.setBackgroundResource(R.drawable.shape_like);
                    app.core.FeedbackCallback listener = adapter.itemListener;
                    if (listener != null) {
                        listener.invoke(chat, pos, ChatType.Text, FeedbackStatus.DisLike);
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(chatItem, "this$0");
                int pos = chatItem.getBindingAdapterPosition();
                if (pos == -1) {
                    return;
                }
                VoicePlaybackAdapter adapter = chatItem.baseAdapter;
                MusicPlayerViewModel playerViewModel = null;
                ChatAdapter adapter2 = null;
                // Only a ChatAdapter supplies a player view model; for any other adapter
                // playerViewModel stays null and every step using it is skipped.
                if (adapter instanceof ChatAdapter) {
                    adapter2 = (ChatAdapter) adapter;
                } else
                    adapter2 = null;
                if (adapter2 != null) {
                    playerViewModel = ((VoicePlaybackAdapter) adapter2).playerViewModel;
                }

                // A tap while VoicePlayer plays acts as stop: release, stopPlayback, g on the
                // playing position, then the same undo steps as restorePausedPlayback.
                if (VoicePlayer.playing) {
                    VoicePlayer.release();
                    adapter.stopPlayback();
                    adapter.g(adapter.playingPosition);
                    if (adapter.pendingDownload && playerViewModel != null) {
                        playerViewModel.maybeShowAd();
                    }
                    if (adapter.pendingExport) {
                        Context context = PlayerHolder.appContext;
                        PlayerHolder.resumePlayback();
                    }
                    adapter.pendingDownload = false;
                    adapter.pendingExport = false;
                    return;
                }
                // isLoading is true only when a view model exists and its loading state is
                // non-null and holds true.
                boolean isLoading = false;
                if (playerViewModel != null) {
                    StateFlow loadingState = playerViewModel.getLoadingState();
                    isLoading = loadingState != null && (Boolean) loadingState.getValue();
                }
                // Pauses the view model and sets pendingDownload, so a later stop or failed start
                // calls maybeShowAd.
                if (isLoading) {
                    playerViewModel.pause();
                    adapter.pendingDownload = true;
                }
                Context appContext = PlayerHolder.appContext;
                // Pauses PlayerHolder and sets pendingExport, so it is resumed when this voice
                // stops or cannot start.
                if (PlayerHolder.isPlaying()) {
                    PlayerHolder.pausePlayback();
                    adapter.pendingExport = true;
                }

                Chat chat = (Chat) adapter.getChats().get(pos);
                List<ChatVoiceItem> voiceList = chat.getVoices();
                if (voiceList != null && !voiceList.isEmpty()) {
                    Iterable<ChatVoiceItem> voiceItems = voiceList;
                    boolean all = true;
                    // all stays true only if every item has a non-null, non-empty link; one
                    // missing link, for example in the second of three items, rejects the whole
                    // list.
                    if (!(voiceItems instanceof Collection) || !((Collection) voiceItems).isEmpty()) {
                        for (Object element : voiceItems) {
                            String link = ((ChatVoiceItem) element).getLink();
                            if (link == null || link.length() == 0) {
                                all = false;
                                break;
                            }
                        }
                    }
                    // Undoes the pauses made above before the warning toast, so other audio is not
                    // left paused while nothing plays.
                    if (!all) {
                        restorePausedPlayback(adapter, playerViewModel);
                        Toast.makeText(chatItem.activity, "برخی از فایل‌های صوتی در دسترس نیستند", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Iterable<ChatVoiceItem> sortSource = voiceList;
                    // Playback order comes from Comparator2; sortedWith returns a new list and
                    // leaves the chat's own voices list in its order.
                    Comparator comparator = new Comparator2(26);

                    List<ChatVoiceItem> sortedVoices = CollectionsKt.sortedWith(sortSource, comparator);
                    if (!sortedVoices.isEmpty()) {

                        ArrayList<ChatVoiceItem> arrayList = new ArrayList<ChatVoiceItem>();
                        for (ChatVoiceItem item : sortedVoices) {
                            arrayList.add(item);
                        }
                        adapter.playVoiceList(pos, arrayList);
                    } else {
                        return;
                    }

                    return;
                } else {
                    // Without a voices list the single voice string is played; a null or empty one
                    // only restores the paused players.
                    String str = chat.getVoice();
                    if (str != null && str.length() > 0) {
                        if (VoicePlayer.playing) {
                            VoicePlayer.release();
                            if (playerViewModel != null) {
                                playerViewModel.pause();
                            }
                            adapter.g(adapter.playingPosition);
                            return;
                        } else {
                            if (playerViewModel == null) {
                                adapter.playVoice(pos, str);
                                return;
                            }
                            StateFlow loadingState = playerViewModel.getLoadingState();
                            // Plays when the loading state is absent or false; otherwise it
                            // releases VoicePlayer, pauses the view model and calls g on the
                            // playing position instead.
                            if (loadingState == null || !(Boolean) loadingState.getValue()) {
                                adapter.playVoice(pos, str);
                                return;
                            }
                            VoicePlayer.release();
                            if (playerViewModel != null) {
                                playerViewModel.pause();
                            }
                            adapter.g(adapter.playingPosition);
                            return;
                        }
                    }
                    restorePausedPlayback(adapter, playerViewModel);
                    return;
                }
            }
        }
    }

    /**
     * Undo of the pauses made before a voice starts: maybeShowAd when the view model was paused,
     * resumePlayback when PlayerHolder was, then both flags are cleared so the next tap starts
     * fresh.
     */
    private static void restorePausedPlayback(VoicePlaybackAdapter adapter, MusicPlayerViewModel playerViewModel) {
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
