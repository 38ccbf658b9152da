package app.core;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base adapter that tracks the row playing a voice clip and the row highlighted before it, so both
 * can be redrawn when playback moves.
 */
public abstract class VoicePlaybackAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> implements ActionMode.Callback {
    public Function1 chatListSource;
    /** The chat screen's handlers of an answer's call-to-action button, contact, cinema ticket and charge menu entry. */
    public Function1 onCtaClick;
    public Function1 onContactClick;
    public Function1 onTicketClick;
    public Function1 menuSource;
    /** Set while the player's controls show over the list; the music row then does not auto-play. */
    public boolean showingControls;
    /** A tapped product of a product row (TicketItemListener hands it on); nothing sets one yet. */
    public Function1 onItemClick;
    public Function1 holderBinder;
    public Function1 checkedBinder;
    public Function2 selectionListener;
    public Function1 clickBinder;
    public Function1 longClickBinder;
    public FeedbackCallback itemListener;
    public Function0 voiceListener;
    public Function2 progressListener;
    /** An OTP row's resend handler (ClickRouter 27), given the chat and its position; without one the row counts down itself. */
    public Function2 onFeedbackClick;
    /** A sent image's viewer (ClickActionListener2 0), given its url and the chat's id; nothing sets one yet. */
    public SuspendFunction2 onItemLongClick;
    /** A charge row's tapped cart (MultiActionLambda 22), given the cart and its chat; nothing sets one yet. */
    public SuspendFunction2 onCharge;
    public Function2 stateListener;
    public Function1 releaseBinder;
    /** The wake-word row's tap, handed the row's chat (ClickDispatcher's default case); nothing sets it in the build. */
    public Function1 adapter;
    public ActionMode actionMode;
    public final MusicPlayerViewModel playerViewModel;
    /**
     * -1 means no row has been highlighted yet, so there is no old row to redraw.
     */
    public int previousPosition = -1;
    public boolean paused;
    /**
     * -1 means nothing is playing; stopPlayback resets it to this value.
     */
    public int playingPosition = -1;
    public boolean muted;
    public int mSelectCount = -1;
    public final ArrayList selectedChatIds = new ArrayList<>();
    /** The messages picked in selection mode (copy, share, delete). */
    public final ArrayList<Chat> selectedItems = new ArrayList<>();
    public boolean pendingDownload;
    public String pendingChatId;
    public boolean autoPlay = true;
    public boolean pendingExport;
    public boolean isSelectionMode;
    public Function1 chatFragmentSource;

    public VoicePlaybackAdapter(ArrayList chats, Fragment fragment, FragmentActivity activity, MusicPlayerViewModel playerViewModel) {
        super();
        this.playerViewModel = playerViewModel;
    }

    /**
     * Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
     */
    public static String formatDuration(int seconds) {
        int totalSeconds = seconds;
        int minutes = totalSeconds / 60;
        int secs = totalSeconds % 60;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, secs}, 2));
    }

    /**
     * Only the first non-whitespace character is tested, so "a!!" and "  9x" pass while "" and
     * "!a" fail.
     */
    public static boolean isAlphanumeric(String text) {
        int length = text.length();
        boolean matches = false;
        if (length > 0) {
            Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
            String trimmed = StringUtils.trim(text).toString();
            // Whitespace-only text has no first character to test.
            if (trimmed.length() == 0) {
                return false;
            }
            String first = String.valueOf(trimmed.charAt(0));
            Matcher matcher = pattern.matcher(first);
            if (AppUtils.findNext(matcher, 0, first) != null) {
                matches = true;
            }
        }
        return matches;
    }

    public static void bindHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Chat chat) {
    }

    /**
     * The old highlighted row is redrawn before previousPosition moves, so both the old and the
     * new row refresh.
     */
    public void playVoice(int position, String url) {
        paused = false;
        VoicePlayer.play(url, new AdapterAction(6, this), false);
        playingPosition = position;
        int previous = previousPosition;
        if (previous != -1) {
            notifyItemChanged(previous);
            position = playingPosition;
        }
        previousPosition = position;
        notifyItemChanged(playingPosition);
    }

    /**
     * A row's play button: the voice that plays from this row stops; otherwise the music player
     * pauses and the answer's voices (or its one voice) play from its row.
     */
    public void playVoice(Chat chat, MusicPlayerViewModel playerViewModel, Context context) {
        int position = getChats().indexOf(chat);
        if (VoicePlayer.playing && position == playingPosition) {
            VoicePlayer.release();
            notifyItemChanged(position);
            return;
        }
        if (playerViewModel != null) {
            playerViewModel.pause();
        }
        List<ChatVoiceItem> voices = chat.getVoices();
        if (voices != null && !voices.isEmpty()) {
            playVoiceList(position, voices);
        } else if (chat.getVoice() != null && chat.getVoice().length() > 0) {
            playVoice(position, chat.getVoice());
        }
    }

    /** The playing row is drawn again (its play button shows the new state). */
    public void updatePlayingItem(int position) {
        notifyItemChanged(position);
    }

    public void playVoiceList(int index, List<ChatVoiceItem> voices) {
        paused = false;
        playNextVoice(0, voices, index);
    }

    /**
     * Plays the clips of one chat row in order from playingIndex; position is that row's index in
     * the adapter.
     */
    public final void playNextVoice(int playingIndex, List chats, int position) {
        // Past the last clip: redraw the row, stop playback, then run the one-shot actions and
        // clear both flags so they fire only once per run.
        if (playingIndex >= chats.size()) {
            notifyItemChanged(playingPosition);
            stopPlayback();
            if (pendingDownload) {
                playerViewModel.maybeShowAd();
            }
            if (pendingExport) {
                Context appContext = PlayerHolder.appContext;
                PlayerHolder.requestAudioFocus();
            }
            pendingDownload = false;
            pendingExport = false;
            return;
        }
        String url = ((ChatVoiceItem) chats.get(playingIndex)).getLink();
        if (url != null && url.length() != 0) {
            // The highlight only moves on the first clip or when the row changed, so later clips
            // of the same row do not redraw it again.
            if (playingIndex == 0 || playingPosition != position) {
                playingPosition = position;
                int previous = previousPosition;
                int next;
                if (previous == -1) {
                    next = position;
                } else {
                    notifyItemChanged(previous);
                    next = playingPosition;
                }
                previousPosition = next;
                notifyItemChanged(playingPosition);
            }
            VoicePlayer.play(url, new NextVoiceCallback(this, chats, playingIndex, position), false);
            return;
        }
        // Skip items without a playable link.
        playNextVoice(playingIndex + 1, chats, position);
    }

    /**
     * Values are read before they are cleared so the right row can still be redrawn afterwards.
     */
    public final void stopPlayback() {
        paused = true;
        VoicePlayer.release();
        int playing = playingPosition;
        String chatId = pendingChatId;
        playingPosition = -1;
        pendingChatId = null;
        if (playing != -1) {
            notifyItemChanged(playing);
        } else if (chatId != null) {
            Iterator iterator = getChats().iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Chat) iterator.next()).getId(), chatId)) {
                    break;
                }
                index++;
            }
            if (index != -1) {
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * View types 2, 3 and 11 are handled and other types are left unchanged. This adapter must be
     * a ChatAdapter for the context lookup to work.
     */
    public final void updateSelection(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int colorRes, boolean isSelected) {
        int type = holder.getItemViewType();
        if (type != 2) {
            if (type != 3) {
                if (type == 11) {
                    ViewRefs binding = ((MusicChatViewHolder) holder).views;
                    ((CardView) binding.card).setBackgroundColor(AppUtils.resolveColor(holder.itemView.getContext(), colorRes));
                    ((CheckBox) binding.checkBox).setChecked(isSelected);
                }
            } else {
                ChatBubbleBinding chatBubbleBinding = ((ChatMessageViewHolder2) holder).binding;
                chatBubbleBinding.card.setBackgroundColor(AppUtils.resolveColor(holder.itemView.getContext(), colorRes));
                chatBubbleBinding.checkBox.setChecked(isSelected);
            }
        } else {
            BotChatItemBinding imageBinding = ((VoiceChatViewHolder3) holder).binding;
            imageBinding.root.setBackgroundColor(AppUtils.resolveColor(holder.itemView.getContext(), colorRes));
            imageBinding.checkBox.setChecked(isSelected);
        }
    }

    /**
     * Does nothing when no action mode is active.
     */
    public final void finishActionMode() {
        ActionMode mActionMode = actionMode;
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    public final Function1 getMenuSource() {
        return menuSource;
    }

    /** The chat screen, under the rows' name for it. */
    public final Fragment hostFragment() {
        return getChatFragment();
    }

    /**
     * The rows' names for the voice state above: the music player and the other audio that a voice
     * paused (pendingDownload, pendingExport), the end of playback and a row drawn again.
     */
    public final boolean getPausedPlayer() {
        return pendingDownload;
    }

    public final void setPausedPlayer(boolean paused) {
        pendingDownload = paused;
    }

    public final boolean getPausedBackgroundAudio() {
        return pendingExport;
    }

    public final void setPausedBackgroundAudio(boolean paused) {
        pendingExport = paused;
    }

    public final void clearPlayingState() {
        stopPlayback();
    }

    /** After a stop (ClickRouter's voice rows): no row plays any more, and the row that played is drawn again. */
    public final void resetPlayingItem(int position) {
        playingPosition = -1;
        refreshItem(position);
    }

    public final void refreshItem(int position) {
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    public final void playVoices(int position, List<ChatVoiceItem> voices) {
        playVoiceList(position, voices);
    }

    public abstract Fragment getChatFragment();

    public abstract List<com.ixnevia.zigap.model.chat.Chat> getChats();

    public abstract FragmentActivity getHostActivity();

    /** notifyDataSetChanged, under the R8 name its callers use. */
    public final void f() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged, under the R8 name its callers use. */
    public final void g(int position) {
        notifyItemChanged(position);
    }

    /** Hands a picked mobile operator (OperatorListViewHolder) to the chat screen. */
    public Function1 onOperatorClick;

    /**
     * Like and dislike of a row that hands on only its chat (PayMessageViewHolder): the item
     * listener, as the other rows call it, with the row's position.
     */
    public final Function1<Chat, kotlin.Unit> onLikeClick = chat -> sendFeedback(chat, com.ixnevia.zigap.model.chat.FeedbackStatus.Like);
    public final Function1<Chat, kotlin.Unit> onDislikeClick = chat -> sendFeedback(chat, com.ixnevia.zigap.model.chat.FeedbackStatus.DisLike);

    private kotlin.Unit sendFeedback(Chat chat, com.ixnevia.zigap.model.chat.FeedbackStatus status) {
        if (itemListener != null) {
            itemListener.invoke(chat, getChats().indexOf(chat), com.ixnevia.zigap.model.chat.ChatType.Text, status);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The application's context, for what outlives a row (the Markdown renderer). */
    public final Context getAppContext() {
        return getHostActivity().getApplicationContext();
    }
}
