/*
 * Fills one chat bubble from a Chat. Assistant messages are rendered as markdown, with a play
 * button when voice data exists. User messages show formatted plain text. bind then sets the error
 * colours, the feedback controls, the reload button, a zero-padded time label and the click
 * listeners. The play icon comes from the shared VoicePlayer.playing flag together with the
 * adapter's pendingChatId and playingPosition. Every view state is set again on each bind, so
 * nothing from a previous message carries over.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;

import java.util.Calendar;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatViewHolder4 extends BaseViewHolder {
    public final Context context;
    public final VoicePlaybackAdapter adapter;
    public final boolean longClickEnabled;
    public final MusicPlayerViewModel playerViewModel;

    public final ChatBubbleBinding binding;
    /**
     * Chat most recently passed to bind; replaced on every call.
     */
    public Chat chat;


    public ChatViewHolder4(Context context, View view, VoicePlaybackAdapter adapter, boolean longClickEnabled, MusicPlayerViewModel playerViewModel) {
        super(view);
        // A null adapter or view model fails here with an exception, before any field is set.
        Intrinsics.checkNotNullParameter(adapter, "baseAdapter");
        Intrinsics.checkNotNullParameter(playerViewModel, "playerViewModel");
        this.context = context;
        this.adapter = adapter;
        this.longClickEnabled = longClickEnabled;
        this.playerViewModel = playerViewModel;
        // The binding is created once per holder and reused by every later bind.
        ChatBubbleBinding bind = ChatBubbleBinding.bind(view);
        this.binding = bind;
    }

    public final void bind(final Chat chat, int position, final ChatViewHolder4 adapter) {

        Intrinsics.checkNotNullParameter(chat, "chat");
        this.chat = chat;
        ChatBubbleBinding chatBubbleBinding = this.binding;
        // The thinking animation is stopped and hidden on every bind.
        chatBubbleBinding.thinkingAnimation.cancelAnimation();
        chatBubbleBinding.thinkingAnimation.setVisibility(View.GONE);

        String id = chat.getId();
        VoicePlaybackAdapter voicePlaybackAdapter = this.adapter;

        // The result is a pause icon when playback is active and either this chat's id equals
        // pendingChatId or position equals playingPosition. Otherwise it is a play icon. For
        // example, if playing is true, the ids differ and position equals playingPosition, the
        // pause icon is shown.
        if (!Intrinsics.areEqual(voicePlaybackAdapter.pendingChatId, id) || !VoicePlayer.playing) {
            if (position != voicePlaybackAdapter.playingPosition) {
                chatBubbleBinding.botPlay.setImageResource(R.drawable.ic_volume_play);
            } else if (VoicePlayer.playing) {
                chatBubbleBinding.botPlay.setImageResource(R.drawable.ic_mute_pause);
            } else {
                chatBubbleBinding.botPlay.setImageResource(R.drawable.ic_volume_play);
            }
        } else if (VoicePlayer.playing) {
            chatBubbleBinding.botPlay.setImageResource(R.drawable.ic_mute_pause);
        } else {
            chatBubbleBinding.botPlay.setImageResource(R.drawable.ic_volume_play);
        }
        boolean isAssistant = chat.isAssistant();
        final AppCompatImageView playButton = chatBubbleBinding.botPlay;
        TextView botText = chatBubbleBinding.botText;
        if (isAssistant) {
            String text = chat.getText();
            if (text != null) {
                // \[ \] \( \) delimiters are rewritten to $$ before the markdown is rendered
                String markdown = NumberParser.replace(NumberParser.replace(NumberParser.replace(NumberParser.replace(text, "\\[", "$$"), "\\]", "$$"), "\\(", "$$"), "\\)", "$$");
                // A new renderer is built on every bind, and botText's current text size sets the
                // heading and text-size configuration before the rewritten markdown is drawn into
                // botText.
                MarkwonBuilder builder = MarkdownTextRenderer.builder(AppGlobals.getAppContext());
                builder.usePlugin(new HeadingSizePlugin(botText.getTextSize()));
                builder.usePlugin(new ContextPlugin(AppGlobals.getAppContext()));
                builder.usePlugin(PipelineConfigurator.create());
                float textSize = botText.getTextSize();
                MarkwonConfigBuilder themeBuilder = new MarkwonConfigBuilder(new TextSizeConfig(textSize));
                themeBuilder.enabled = true;
                builder.usePlugin(new DrawablesPlugin(new Callback2(themeBuilder)));
                builder.usePlugin(AddEntryAction.createDefault());
                builder.usePlugin(new AddEntryAction(7));
                builder.build().setMarkdown(botText, markdown);
            } else {
                // A null text clears the previous message's content.
                botText.setText(null);
            }

            chatBubbleBinding.botContainer.setVisibility(View.VISIBLE);
            chatBubbleBinding.ownerContainer.setVisibility(View.GONE);
            // The play button is shown when the voices collection is non-empty, or when it is null
            // or empty but the voice string is non-empty; otherwise it is gone.
            Collection<ChatVoiceItem> voices = chat.getVoices();
            if (voices == null || voices.isEmpty()) {
                String voice = chat.getVoice();
                if (voice == null || voice.length() == 0) {
                    playButton.setVisibility(View.GONE);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                }
            } else {
                playButton.setVisibility(View.VISIBLE);
            }
        } else {
            String typedText = chat.getText();
            if (typedText != null && VoicePlaybackAdapter.isAlphanumeric(typedText)) {
                chatBubbleBinding.ownerText.setTypeface(TypefaceLoader.load(AppGlobals.getAppContext(), R.font.peyda_regular));
            } else {
                chatBubbleBinding.ownerText.setTypeface(TypefaceLoader.load(AppGlobals.getAppContext(), R.font.peyda_regular));
            }
            String displayText = chat.getText();
            // Null user text leaves ownerText empty rather than formatting it.
            chatBubbleBinding.ownerText.setText(displayText != null ? ChatMessageViewHolder2.formatText(displayText) : null);
            chatBubbleBinding.botContainer.setVisibility(View.GONE);
            chatBubbleBinding.ownerContainer.setVisibility(View.VISIBLE);
        }

        // Both branches set both the card and selectView colours, so an earlier error colour never
        // remains.
        if (chat.isError()) {
            chatBubbleBinding.card.setCardBackgroundColor(chatBubbleBinding.card.getContext().getResources().getColor(R.color.error_item));
            int errorColor = chatBubbleBinding.card.getContext().getResources().getColor(R.color.error_item);
            chatBubbleBinding.selectView.setBackgroundColor(errorColor);
        } else {
            chatBubbleBinding.card.setCardBackgroundColor(chatBubbleBinding.card.getContext().getResources().getColor(R.color.cardview_light_background));
            chatBubbleBinding.selectView.setBackgroundColor(chatBubbleBinding.card.getContext().getResources().getColor(R.color.transparent));
        }
        final ImageView likeView = chatBubbleBinding.likeFeedback;
        final ImageView dislikeView = chatBubbleBinding.dislikeFeedback;
        boolean finished = chat.getFinished();
        TextView timeText = chatBubbleBinding.botTimeText;
        // Feedback icons and the time label appear only for finished messages; unfinished ones
        // keep the time label's space by using INVISIBLE.
        if (finished) {
            likeView.setVisibility(View.VISIBLE);
            dislikeView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            boolean isLatestChat;
            VoicePlaybackAdapter currentAdapter = this.adapter;
            // ChatAdapter2 treats its first chat as the latest and ChatAdapter its last; the
            // ChatAdapter2 check comes first. Any other adapter type never shows the reload
            // button.
            if (currentAdapter instanceof ChatAdapter2) {
                Chat firstChat = (Chat) CollectionsKt.firstOrNull(currentAdapter.getChats());
                isLatestChat = Intrinsics.areEqual(firstChat != null ? firstChat.getId() : null, chat.getId());
            } else if (currentAdapter instanceof ChatAdapter) {
                Chat lastChat = (Chat) CollectionsKt.lastOrNull(currentAdapter.getChats());
                isLatestChat = Intrinsics.areEqual(lastChat != null ? lastChat.getId() : null, chat.getId());
            } else {
                isLatestChat = false;
            }
            // Reload is offered only for an assistant message that is also the latest one.
            chatBubbleBinding.reloadButton.setVisibility(chat.isAssistant() && isLatestChat ? View.VISIBLE : View.GONE);
        } else {
            likeView.setVisibility(View.GONE);
            dislikeView.setVisibility(View.GONE);
            timeText.setVisibility(View.INVISIBLE);
            chatBubbleBinding.reloadButton.setVisibility(View.GONE);
        }
        // Both feedback backgrounds are reset to their defaults before the stored feedback is
        // applied.
        dislikeView.setBackgroundResource(R.drawable.shape_dislike);
        likeView.setBackgroundResource(R.drawable.shape_like);
        final TextView badgeText = chatBubbleBinding.badgeText;
        badgeText.setVisibility(View.GONE);
        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            // Status matching is exact and case-sensitive. "Like" highlights like and hides the
            // badge, while "DisLike" highlights dislike. Any other status keeps the defaults.
            if (Intrinsics.areEqual(status, "Like")) {
                likeView.setBackgroundResource(R.drawable.shape_like_orange);
                dislikeView.setBackgroundResource(R.drawable.shape_dislike);
                badgeText.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(status, "DisLike")) {
                dislikeView.setBackgroundResource(R.drawable.shape_dislike_orange);
                likeView.setBackgroundResource(R.drawable.shape_like);
                Feedback dislikeFeedback = chat.getFeedback();
                String badgeMessage = dislikeFeedback != null ? dislikeFeedback.getBadgeMessage() : null;
                // The badge appears only when the dislike feedback has a non-empty message.
                if (badgeMessage == null || badgeMessage.length() == 0) {
                    badgeText.setVisibility(View.GONE);
                } else {
                    badgeText.setVisibility(View.VISIBLE);
                    Feedback badgeFeedback = chat.getFeedback();
                    badgeText.setText(badgeFeedback != null ? badgeFeedback.getBadgeMessage() : null);
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        long time = chat.getTime();
        calendar.setTimeInMillis(time);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, read in the default time
        // zone.
        String hour = String.valueOf(calendar.get(11));
        String minute = String.valueOf(calendar.get(12));
        if (hour.length() == 1) {
            hour = "0".concat(hour);
        }
        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }
        // Minutes come before hours: a time of 9:05 yields "05" and "09" after padding, shown as
        // "05 : 09".
        timeText.setText(minute + " : " + hour);

        // Listeners are set on every bind because they capture the current chat and position.
        // Selector 0 goes to the dislike view and 1 to the like view.
        playButton.setOnClickListener(new ClickRouter(this, 23, chat));
        dislikeView.setOnClickListener(new FeedbackClickListener(this, chat, position, 0));
        likeView.setOnClickListener(new FeedbackClickListener(this, chat, position, 1));

        boolean output = this.longClickEnabled;
        // Long-click listeners are registered only when longClickEnabled is true, while the card
        // click listener is always set.
        if (output) {
            CardView cardView = chatBubbleBinding.card;
            cardView.setOnLongClickListener(new HolderLongClickListener(this, adapter, 0));
            botText.setOnLongClickListener(new HolderLongClickListener(this, adapter, 1));
        }

        chatBubbleBinding.card.setOnClickListener(new ClickRouter(this, 24, adapter));
    }
}
