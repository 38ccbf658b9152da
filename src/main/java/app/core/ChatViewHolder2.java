/*
 * Binds one chat message to a card row in a RecyclerView. The constructor looks up eight child
 * views and stores them in an ItemViews binding, failing at once if any is absent. bindChat fills
 * in the text, a deduplicated contact list, the time and the voice icon. It decides which feedback
 * and action views appear by looking at neighbouring chats in the owning ChatAdapter or
 * ChatAdapter2. Click listeners and feedback backgrounds are set again on every bind, because the
 * row may be reused for another chat.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.Contact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChatViewHolder2 extends BaseViewHolder {
    public final VoicePlaybackAdapter baseAdapter;
    public final ItemViews binding;
    public final Context context;
    public final app.core.MusicPlayerViewModel playerViewModel;

    public ChatViewHolder2(VoicePlaybackAdapter voicePlaybackAdapter, app.core.MusicPlayerViewModel playerViewModel, Context context, View view) {
        super(view);
        Sink.checkNotNullParameter(voicePlaybackAdapter, "baseAdapter");
        Sink.checkNotNullParameter(playerViewModel, "playerViewModel");
        this.context = context;
        this.baseAdapter = voicePlaybackAdapter;
        this.playerViewModel = playerViewModel;
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names the first missing view.
        int i = R.id.bot_play;
        AppCompatImageView appCompatImageView = (AppCompatImageView) InternalUtils.findChildViewById(view, R.id.bot_play);
        if (appCompatImageView != null) {
            i = R.id.bot_text;
            TextView textView = (TextView) InternalUtils.findChildViewById(view, R.id.bot_text);
            if (textView != null) {
                i = R.id.bot_time_text;
                TextView textView2 = (TextView) InternalUtils.findChildViewById(view, R.id.bot_time_text);
                if (textView2 != null) {
                    i = R.id.copy;
                    ImageView imageView = (ImageView) InternalUtils.findChildViewById(view, R.id.copy);
                    if (imageView != null) {
                        i = R.id.list;
                        RecyclerView recyclerView = (RecyclerView) InternalUtils.findChildViewById(view, R.id.list);
                        if (recyclerView != null) {
                            i = R.id.reload;
                            ImageView imageView2 = (ImageView) InternalUtils.findChildViewById(view, R.id.reload);
                            if (imageView2 != null) {
                                i = R.id.text_dislike_feedback;
                                ImageView imageView3 = (ImageView) InternalUtils.findChildViewById(view, R.id.text_dislike_feedback);
                                if (imageView3 != null) {
                                    i = R.id.text_like_feedback;
                                    ImageView imageView4 = (ImageView) InternalUtils.findChildViewById(view, R.id.text_like_feedback);
                                    if (imageView4 != null) {
                                        CardView cardView = (CardView) view;
                                        this.binding = new ItemViews(appCompatImageView, textView, textView2, imageView, recyclerView, imageView2, imageView3, imageView4);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    public final void bindChat(final Chat chat) {
        boolean z;
        Sink.checkNotNullParameter(chat, "chat");
        // Null and empty text both hide the view with GONE (8); otherwise it is made VISIBLE (0)
        // and filled.
        if (chat.getText() == null || chat.getText().length() == 0) {
            this.binding.title.setVisibility(8);
        } else {
            this.binding.title.setVisibility(0);
            this.binding.title.setText(chat.getText());
        }
        if (chat.getContacts() == null || chat.getContacts().isEmpty()) {
            this.binding.list.setVisibility(8);
        } else {
            this.binding.list.setVisibility(0);
            List<Contact> contacts = chat.getContacts();
            if (contacts != null) {
                // Keeps the first contact for each trimmed, non-blank phone number
                LinkedHashMap<String, Contact> contactsByPhone = new LinkedHashMap<>();
                // The LinkedHashMap keeps first-appearance order, so the shown list follows the
                // chat's order. Example: " 12 " and then "12" share the key "12" and only the
                // first contact stays; a contact with a null or blank number is left out.
                for (Contact contact : contacts) {
                    String phoneNumber = contact.getPhoneNumber();
                    String trimmedPhone = phoneNumber != null ? StringHelpers.trim(phoneNumber).toString() : null;
                    if (trimmedPhone != null && !StringHelpers.isBlank(trimmedPhone) && !contactsByPhone.containsKey(trimmedPhone)) {
                        contactsByPhone.put(trimmedPhone, contact);
                    }
                }
                Collection values = contactsByPhone.values();
                Sink.checkNotNullExpressionValue(values, "<get-values>(...)");
                ArrayList contacts2 = CollectionHelpers.toMutableList((Collection) CollectionHelpers.toList((Iterable) values));
                VoicePlaybackAdapter voicePlaybackAdapter = this.baseAdapter;
                Sink.checkNotNullParameter(voicePlaybackAdapter, "baseAdapter");
                // A new adapter and a vertical LinearLayoutManager (orientation 1, not reversed)
                // are built on each bind, so the inner list does not keep contacts from a chat
                // that used this row earlier.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
                multiTypeAdapter.items = contacts2;
                multiTypeAdapter.refresh();
                multiTypeAdapter.listener = new ContactActionListener(17, this);
                RecyclerView recyclerView = this.binding.list;
                Sink.checkNotNullExpressionValue(recyclerView, "list");
                recyclerView.setLayoutManager(new LinearLayoutManager(AppState.getAppContext(), 1, false));
                recyclerView.setAdapter(multiTypeAdapter);
            }
        }
        // Actions are shown only when no further assistant reply of the same request follows
        VoicePlaybackAdapter voicePlaybackAdapter2 = this.baseAdapter;
        if (voicePlaybackAdapter2 instanceof ChatAdapter2) {
            ChatAdapter2 chatAdapter2 = (ChatAdapter2) voicePlaybackAdapter2;
            // ChatAdapter2 checks the chat after this one. A chat that is not found (-1) or is in
            // last place counts as having no follower. Example: A then B, both assistant replies
            // with the same request id, gives A false and B true.
            int indexOf = chatAdapter2.chats.indexOf(chat);
            if (indexOf == -1 || indexOf >= chatAdapter2.chats.size() - 1) {
                z = true;
            } else {
                Chat chat2 = (Chat) chatAdapter2.chats.get(indexOf + 1);
                z = !Sink.areEqual(chat2.getClientRequestId(), chat.getClientRequestId()) || !chat2.isAssistant();
            }
        } else if (voicePlaybackAdapter2 instanceof ChatAdapter) {
            // ChatAdapter checks the chat before this one instead, so index 0 or a missing chat
            // counts as having no follower.
            ChatAdapter chatAdapter = (ChatAdapter) voicePlaybackAdapter2;
            int indexOf = chatAdapter.chats.indexOf(chat);
            if (indexOf <= 0) {
                z = true;
            } else {
                Chat chat2 = (Chat) chatAdapter.chats.get(indexOf - 1);
                z = !Sink.areEqual(chat2.getClientRequestId(), chat.getClientRequestId()) || !chat2.isAssistant();
            }
        } else {
            z = true;
        }
        // The four views below appear only when the chat is finished and no matching assistant
        // reply follows it.
        boolean z2 = chat.getFinished() && z;
        this.binding.subtitle.setVisibility(z2 ? 0 : 8);
        this.binding.thumbnail.setVisibility(z2 ? 0 : 8);
        this.binding.moreButton.setVisibility(z2 ? 0 : 8);
        this.binding.closeButton.setVisibility(z2 ? 0 : 8);
        // Only the newest chat of the adapter may show the action button
        boolean h;
        if (voicePlaybackAdapter2 instanceof ChatAdapter2) {
            // ChatAdapter2 counts its last chat as the newest and ChatAdapter its first. Chats are
            // matched by id, and any other adapter type never shows the button.
            Chat lastChat = (Chat) CollectionHelpers.lastOrNull(((ChatAdapter2) voicePlaybackAdapter2).chats);
            h = Sink.areEqual(lastChat != null ? lastChat.getId() : null, chat.getId());
        } else if (voicePlaybackAdapter2 instanceof ChatAdapter) {
            Chat firstChat = (Chat) CollectionHelpers.firstOrNull(((ChatAdapter) voicePlaybackAdapter2).chats);
            h = Sink.areEqual(firstChat != null ? firstChat.getId() : null, chat.getId());
        } else {
            h = false;
        }
        // The button needs all three: an assistant chat, the newest chat, and the actions shown
        // above.
        this.binding.actionButton.setVisibility((chat.isAssistant() && h && z2) ? 0 : 8);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chat.getTime());
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE in the default time zone; each is
        // padded to two digits, so 7 becomes 07.
        String valueOf = String.valueOf(calendar.get(11));
        String valueOf2 = String.valueOf(calendar.get(12));
        if (valueOf.length() == 1) {
            valueOf = "0" + valueOf;
        }
        if (valueOf2.length() == 1) {
            valueOf2 = "0" + valueOf2;
        }
        this.binding.subtitle.setText(valueOf2 + " : " + valueOf);
        // The pause icon appears only while VoicePlayer.playing is true and this chat is either
        // the adapter's pendingChatId or sits at its playingPosition; all other cases show the
        // play icon.
        if ((Sink.areEqual(this.baseAdapter.pendingChatId, chat.getId()) && VoicePlayer.playing) || currentPosition() == this.baseAdapter.playingPosition) {
            if (VoicePlayer.playing) {
                this.binding.leadingIcon.setImageResource(R.drawable.ic_mute_pause);
            } else {
                this.binding.leadingIcon.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            this.binding.leadingIcon.setImageResource(R.drawable.ic_volume_play);
        }
        // The voice icon is visible when the chat has a non-empty voices list or a non-empty voice
        // string.
        if ((chat.getVoices() != null && !chat.getVoices().isEmpty()) || (chat.getVoice() != null && chat.getVoice().length() != 0)) {
            this.binding.leadingIcon.setVisibility(0);
        } else {
            this.binding.leadingIcon.setVisibility(8);
        }
        // Listeners are attached on each bind so they capture the current chat rather than the one
        // previously shown in this row.
        this.binding.leadingIcon.setOnClickListener(new MenuItemClickListener2(this, chat, 0));
        this.binding.closeButton.setOnClickListener(new MenuItemClickListener2(this, chat, 1));
        this.binding.moreButton.setOnClickListener(new MenuItemClickListener2(this, chat, 2));
        this.binding.thumbnail.setOnClickListener(new MenuClickListener(5, this));
        this.binding.actionButton.setOnClickListener(new MenuItemClickListener2(this, chat, 3));
        // Backgrounds are reset to the default pair first, so a reused row drops an earlier chat's
        // highlight. Only the exact statuses Like and DisLike change one of them.
        this.binding.closeButton.setBackgroundResource(R.drawable.shape_dislike);
        this.binding.moreButton.setBackgroundResource(R.drawable.shape_like);
        if (chat.getFeedback() != null) {
            String status = chat.getFeedback().getStatus();
            if (Sink.areEqual(status, "Like")) {
                this.binding.moreButton.setBackgroundResource(R.drawable.shape_like_orange);
                this.binding.closeButton.setBackgroundResource(R.drawable.shape_dislike);
            } else if (Sink.areEqual(status, "DisLike")) {
                this.binding.closeButton.setBackgroundResource(R.drawable.shape_dislike_orange);
                this.binding.moreButton.setBackgroundResource(R.drawable.shape_like);
            }
        }
    }
}
