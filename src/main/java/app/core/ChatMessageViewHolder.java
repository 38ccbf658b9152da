/*
 * Binds one chat message into a recycled list row and wires up its buttons. The constructor looks
 * up each required child view by id. It fails with the resource name of the first view it cannot
 * find, and otherwise keeps the views in an ItemViews holder. bind checks whether the owning
 * adapter is a ChatAdapter or a ChatAdapter2 and looks at neighbouring messages to decide which
 * footer controls show. It then fills in the time and text, builds or reports charge items, sets
 * the voice icon, attaches click handlers and colours the feedback buttons. The adapter, player
 * view model and context are shared with the handlers and callbacks created here.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.ChargeCart;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatMenu;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageViewHolder extends BaseViewHolder {
    public final Context context;
    public final MusicPlayerViewModel playerViewModel;
    /**
     * Rebuilt on every bind that shows a charge list, holding that bind's cart list and click
     * listener.
     */
    public MultiTypeAdapter chargeAdapter;
    @NonNull
    public final VoicePlaybackAdapter baseAdapter;
    /** baseAdapter under the name ClickRouter (case 16) reads it by. */
    public final VoicePlaybackAdapter adapter;

    /**
     * Set only when every required view exists; otherwise the constructor throws, so bind never
     * sees it null.
     */
    public final ItemViews binding;

    public ChatMessageViewHolder(@NonNull VoicePlaybackAdapter baseAdapter, @NonNull MusicPlayerViewModel playerViewModel, Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.baseAdapter = baseAdapter;
        this.adapter = baseAdapter;
        this.playerViewModel = playerViewModel;
        // Inlined view binding: each lookup records the id reported if it is missing
        int missingId = R.id.bot_container;
        // bot_container is only checked for presence; no reference to it is kept.
        if ((LinearLayout) ViewBindings.findChildViewById(itemView, R.id.bot_container) != null) {
            missingId = R.id.bot_play;
            AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.bot_play);
            if (playButton != null) {
                missingId = R.id.bot_text;
                TextView botText = (TextView) ViewBindings.findChildViewById(itemView, R.id.bot_text);
                if (botText != null) {
                    missingId = R.id.bot_time_text;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(itemView, R.id.bot_time_text);
                    if (timeText != null) {
                        missingId = R.id.copy;
                        ImageView copyButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.copy);
                        if (copyButton != null) {
                            missingId = R.id.rcv_charge;
                            RecyclerView chargeList = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcv_charge);
                            if (chargeList != null) {
                                missingId = R.id.reload;
                                ImageView reloadButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.reload);
                                if (reloadButton != null) {
                                    missingId = R.id.text_dislike_feedback;
                                    ImageView dislikeButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.text_dislike_feedback);
                                    if (dislikeButton != null) {
                                        missingId = R.id.text_like_feedback;
                                        ImageView likeButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.text_like_feedback);
                                        if (likeButton != null) {
                                            ConstraintLayout root = (ConstraintLayout) itemView;
                                            this.binding = new ItemViews(playButton, botText, timeText, copyButton, chargeList, reloadButton, dislikeButton, likeButton);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, which is the first lookup that returned null; for
        // example, a layout without copy fails with that resource name.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public void bind(@NonNull Chat chat, int position) {
        VoicePlaybackAdapter adapter = baseAdapter;
        // True means this message ends its group of assistant replies, so its footer controls may
        // show; it stays true when the message is not found in the adapter's list.
        boolean isNextStack = true;

        if (adapter instanceof ChatAdapter2) {
            ChatAdapter2 chatAdapter2 = (ChatAdapter2) adapter;
            int index = chatAdapter2.chats.indexOf(chat);
            // For ChatAdapter2 the following entry decides: if chats holds A then B, both
            // assistant with the same client request id, binding A clears the flag while B, being
            // last, keeps it.
            if (index != -1 && index < chatAdapter2.chats.size() - 1) {
                Chat next = chatAdapter2.chats.get(index + 1);
                if (Intrinsics.areEqual(next.getClientRequestId(), chat.getClientRequestId()) && next.isAssistant()) {
                    isNextStack = false;
                }
            }
        } else if (adapter instanceof ChatAdapter) {
            ChatAdapter chatAdapter = (ChatAdapter) adapter;
            int index = chatAdapter.chats.indexOf(chat);
            // ChatAdapter looks at the preceding entry instead; index 0 has none, so the first
            // entry always keeps the flag.
            if (index > 0) {
                Chat prev = chatAdapter.chats.get(index - 1);
                if (Intrinsics.areEqual(prev.getClientRequestId(), chat.getClientRequestId()) && prev.isAssistant()) {
                    isNextStack = false;
                }
            }
        }

        // Unfinished messages, and messages followed by a grouped reply, hide every footer
        // control; the time becomes invisible rather than gone, so it still takes up its space.
        if (chat.getFinished() && isNextStack) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.thumbnail.setVisibility(View.VISIBLE);
            binding.moreButton.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.VISIBLE);

            // The bottom message is the last entry in a ChatAdapter2 and the first in a
            // ChatAdapter; any other adapter type leaves this false.
            boolean isBottom = false;
            if (adapter instanceof ChatAdapter2) {
                Chat last = CollectionsKt.lastOrNull(((ChatAdapter2) adapter).chats);
                String lastId = last != null ? last.getId() : null;
                isBottom = Intrinsics.areEqual(lastId, chat.getId());
            } else if (adapter instanceof ChatAdapter) {
                Chat first = CollectionsKt.firstOrNull(((ChatAdapter) adapter).chats);
                String firstId = first != null ? first.getId() : null;
                isBottom = Intrinsics.areEqual(firstId, chat.getId());
            }
            // The action button appears only for an assistant message that is also the bottom one.
            int visibility = chat.isAssistant() ? isBottom ? View.VISIBLE : View.GONE : View.GONE;
            binding.actionButton.setVisibility(visibility);
        } else {
            binding.subtitle.setVisibility(View.INVISIBLE);
            binding.thumbnail.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
        }

        // Timestamp
        long time = chat.getTime();
        // The hour comes from the 24-hour field in the default time zone, and single digits are
        // padded, so 9:05 gives hour 09 and minute 05.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        // The minute is passed before the hour to ListUtils.join.
        String timeString = ListUtils.join(minute, " : ", hour);
        binding.subtitle.setText(timeString);

        // Text
        String text = chat.getText();
        if (text != null) {
            binding.title.setText(text);
        }

        // Charge items
        List<ChargeCart> cartItems = chat.getMobileOperatorItems();
        // Hidden up front so a recycled row does not keep an earlier message's list; only the list
        // branch shows it again.
        binding.list.setVisibility(View.GONE);
        if (cartItems != null) {
            // A single item is never listed; any other size, including zero, takes the list
            // branch.
            if (cartItems.size() == 1) {
                ChatAdapter chatAdapter = null;
                if (adapter instanceof ChatAdapter) {
                    chatAdapter = (ChatAdapter) adapter;
                }
                // A null id becomes the empty string, so all such chats share one shownIds entry.
                String chatId = chat.getId() != null ? chat.getId() : "";
                // shownIds makes chatListSource fire at most once per chat id across rebinds, and
                // only when the adapter is a ChatAdapter.
                if (chatAdapter != null && !chatAdapter.shownIds.contains(chatId)) {
                    chatAdapter.shownIds.add(chatId);
                    if (adapter.chatListSource != null) {
                        adapter.chatListSource.invoke(chat);
                    }
                }
            } else {
                // Horizontal list
                binding.list.setVisibility(View.VISIBLE);
                RecyclerView rv = binding.list;
                // Orientation 0 is horizontal; a new layout manager and a new adapter are created
                // on every bind.
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 0, false));
                chargeAdapter = new MultiTypeAdapter(0);

                Boolean isTrabord = chat.isTrabord();
                if (isTrabord != null && isTrabord) {
                    ChargeCart more = new ChargeCart(null, null, null,
                            null, true);
                    // remove relies on ChargeCart.equals, so an equal entry already present is
                    // moved to the end rather than added twice on later binds.
                    cartItems.remove(more);
                    cartItems.add(more);
                }
                MultiTypeAdapter adapter2 = chargeAdapter;
                if (adapter2 != null) {
                    adapter2.items = cartItems;
                    adapter2.notifyDataSetChanged();
                }
                MultiTypeAdapter adapter3 = chargeAdapter;
                if (adapter3 != null) {
                    // A cart click finds the first enabled menu entry whose title contains the
                    // cart name case-sensitively and whose price string equals String.valueOf of
                    // the cart price, such as 5000 matching "5000", and passes it to the menu
                    // source; an empty menu or no match does nothing.
                    adapter3.listener = cart -> { ChargeCart item = (ChargeCart) cart;
                        List<ChatMenu> menu = chat.getMenu();
                        if (menu == null || menu.isEmpty()) {
                            return null;
                        }
                        for (ChatMenu mn : menu) {
                            String title = mn.getTitle();
                            if (title != null &&
                                    StringsKt.contains(title, item.getName(), false) &&
                                    Intrinsics.areEqual(mn.getPrice(), String.valueOf(item.getPrice())) &&
                                    mn.getEnabled()) {
                                if (adapter.getMenuSource() != null) {
                                    adapter.getMenuSource().invoke(mn);
                                }
                                break;
                            }
                        }
                        return null;
                    };
                }
                rv.setAdapter(adapter3);
            }
        }

        boolean isThis = Intrinsics.areEqual(adapter.pendingChatId, chat.getId());
        AppCompatImageView leadingIcon = binding.leadingIcon;

        // This reads as (pending and playing) or (matching position); a row at playingPosition
        // while playback is stopped still shows the play icon.
        if (isThis && VoicePlayer.playing || position == adapter.playingPosition) {
            if (VoicePlayer.playing) {
                leadingIcon.setImageResource(R.drawable.ic_mute_pause);
            } else {
                leadingIcon.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            leadingIcon.setImageResource(R.drawable.ic_volume_play);
        }

        List<ChatVoiceItem> voices = chat.getVoices();
        // The icon shows when the voices list is non-empty, or else when the single voice string
        // is non-empty.
        if (voices != null ? voices.isEmpty() : true) {
            String voice = chat.getVoice();
            if (voice == null || voice.length() == 0) {
                leadingIcon.setVisibility(View.GONE);
            } else {
                leadingIcon.setVisibility(View.VISIBLE);
            }
        } else {
            leadingIcon.setVisibility(View.VISIBLE);
        }

        // --- Play button ---
        leadingIcon.setOnClickListener(v -> {
            // Playback is handed to the adapter with the shared player view model and the
            // constructor's context.
            adapter.playVoice(chat, playerViewModel, context);
        });

        // --- Dislike ---
        binding.closeButton.setOnClickListener(new ChatActionClickListener(this, chat, position, 0));

        // --- Like ---
        binding.moreButton.setOnClickListener(new ChatActionClickListener(this, chat, position, 1));

        // --- Copy ---
        binding.thumbnail.setOnClickListener(v -> {
            Context ctx2 = v.getContext();
            Object systemService = ctx2.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null clipboard service throws NullPointerException here with this message.
            Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.content.ClipboardManager");
            ClipboardManager clipboard = (ClipboardManager) systemService;
            // This copies what the title view currently shows, not the chat object's text.
            CharSequence textToCopy = binding.title.getText();
            ClipData data = ClipData.newPlainText("Label", textToCopy);
            clipboard.setPrimaryClip(data);
        });

        // --- Reload ---
        binding.actionButton.setOnClickListener(new ChatActionClickListener(this, chat, position, 2));

        // --- Feedback states ---
        binding.closeButton.setBackgroundResource(R.drawable.shape_dislike);
        // Both backgrounds are reset first so a recycled row drops an earlier highlight; any
        // status other than the exact strings Like and DisLike keeps these defaults.
        binding.moreButton.setBackgroundResource(R.drawable.shape_like);

        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            if (Intrinsics.areEqual(status, "Like")) {
                binding.moreButton.setBackgroundResource(R.drawable.shape_like_orange);
                binding.closeButton.setBackgroundResource(R.drawable.shape_dislike);
            } else if (Intrinsics.areEqual(status, "DisLike")) {
                binding.closeButton.setBackgroundResource(R.drawable.shape_dislike_orange);
                binding.moreButton.setBackgroundResource(R.drawable.shape_like);
            }
        }
    }
}
