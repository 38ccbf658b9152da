/*
 * Row holder for a chat item with a voice button, a video player, creator and bot text, a time
 * label and like/dislike feedback. The constructor resolves the required child views once and
 * packs them into a VoiceChatBinding. It fails with a NullPointerException naming the first view
 * that is missing. bind then fills the row for one Chat: it replaces the holder's player with a
 * newly built one for the chat's video URL, and picks the play or pause icon from the adapter's
 * pending and playing state. It also highlights the selected position, applies feedback styling
 * and formats the time. The click and long-click listeners receive this holder, the chat and, for
 * feedback, the position.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;

import java.util.Calendar;
import java.util.Collection;

import androidx.media3.common.MediaItem;
import app.core.cw0;
import app.core.sI0;

public final class VoiceChatViewHolder extends BaseViewHolder {
    /**
     * Used in bind to build each new player.
     */
    public final Context context;
    /**
     * bind reads its pendingChatId, playingPosition and mSelectCount fields to choose the play
     * icon and the highlight.
     */
    public final VoicePlaybackAdapter baseAdapter;
    /**
     * When true, bind adds long-click listeners to the video and the card.
     */
    public final boolean selectable;
    public final MusicPlayerViewModel playerViewModel;
    public final VoiceChatBinding binding;
    /**
     * Set at the start of every bind to the chat being shown.
     */
    public Chat currentChat;
    /**
     * Null until the first bind. Each later bind releases it and replaces it with a new player.
     */
    public PlayerHolder2 player;

    public VoiceChatViewHolder(
            Context context,
            View itemView,
            VoicePlaybackAdapter baseAdapter,
            boolean selectable,
            MusicPlayerViewModel playerViewModel) {
        super(itemView);

        cw0.w(
                baseAdapter,
                "baseAdapter");

        cw0.w(
                playerViewModel,
                "playerViewModel");

        this.context = context;
        this.baseAdapter = baseAdapter;
        this.selectable = selectable;
        this.playerViewModel = playerViewModel;

        // id of the view being looked up, reported if it is missing
        int missingId = R.id.bot_container;

        // missingId is updated before each lookup. When l returns null for an id, every enclosing
        // if falls through to the throw with that id. For example, a layout lacking bot_text fails
        // with bot_text in the message, even though bot_container and bot_play were found.
        View findView =
                sI0.l(
                        itemView,
                        R.id.bot_container);

        if (findView != null) {
            // The casts assume the layout's view types. A view of another type raises
            // ClassCastException here, during construction.
            LinearLayout findLinearLayout
                    = (LinearLayout) findView;

            missingId = R.id.bot_play;

            View findBotPlayButton =
                    sI0.l(
                            itemView,
                            R.id.bot_play);

            if (findBotPlayButton != null) {
                AppCompatImageView findAppCompatImageView
                        = (AppCompatImageView) findBotPlayButton;

                missingId = R.id.bot_space;

                View findBotSpace =
                        sI0.l(
                                itemView,
                                R.id.bot_space);

                if (findBotSpace != null) {
                    missingId = R.id.bot_text;

                    View findBotTextView =
                            sI0.l(
                                    itemView,
                                    R.id.bot_text);

                    if (findBotTextView != null) {
                        TextView findTextView
                                = (TextView) findBotTextView;

                        missingId = R.id.bot_time_text;

                        View findBotTimeText =
                                sI0.l(
                                        itemView,
                                        R.id.bot_time_text);

                        if (findBotTimeText != null) {
                            TextView findTextView1
                                    = (TextView) findBotTimeText;

                            missingId = R.id.check_box_img;

                            View findCheckBoxImg =
                                    sI0.l(
                                            itemView,
                                            R.id.check_box_img);

                            if (findCheckBoxImg != null) {
                                CheckBox findCheckBoxImg2
                                        = (CheckBox) findCheckBoxImg;

                                missingId = R.id.creator_text;

                                View findCreatorText =
                                        sI0.l(
                                                itemView,
                                                R.id.creator_text);

                                if (findCreatorText != null) {
                                    TextView findTextView2
                                            = (TextView) findCreatorText;

                                    missingId = R.id.img_dislike_feedback;

                                    View findImgDislikeFeedback =
                                            sI0.l(
                                                    itemView,
                                                    R.id.img_dislike_feedback);

                                    if (findImgDislikeFeedback != null) {
                                        ImageView findImageView
                                                = (ImageView) findImgDislikeFeedback;

                                        missingId = R.id.img_like_feedback;

                                        View findImgLikeFeedback =
                                                sI0.l(
                                                        itemView,
                                                        R.id.img_like_feedback);

                                        if (findImgLikeFeedback != null) {
                                            ImageView findImageView2
                                                    = (ImageView) findImgLikeFeedback;

                                            missingId = R.id.img_placeholder;

                                            View findImgPlaceholder =
                                                    sI0.l(
                                                            itemView,
                                                            R.id.img_placeholder);

                                            if (findImgPlaceholder != null) {
                                                ImageView findImageView3
                                                        = (ImageView) findImgPlaceholder;

                                                missingId = R.id.img_play;

                                                View findImgPlay =
                                                        sI0.l(
                                                                itemView,
                                                                R.id.img_play);

                                                if (findImgPlay != null) {
                                                    ImageView playVideo
                                                            = (ImageView) findImgPlay;

                                                    missingId = R.id.select_view;

                                                    View findSelectView =
                                                            sI0.l(
                                                                    itemView,
                                                                    R.id.select_view);

                                                    if (findSelectView != null) {
                                                        missingId = R.id.text_image_badge;

                                                        View findTextImageBadge =
                                                                sI0.l(
                                                                        itemView,
                                                                        R.id.text_image_badge);

                                                        if (findTextImageBadge != null) {
                                                            TextView findTextView3
                                                                    = (TextView) findTextImageBadge;

                                                            missingId = R.id.video;

                                                            View findVideo =
                                                                    sI0.l(
                                                                            itemView,
                                                                            R.id.video);

                                                            if (findVideo != null) {
                                                                PlayerView findPlayerView
                                                                        = (PlayerView) findVideo;

                                                                missingId = R.id.view2;

                                                                if (sI0.l(
                                                                        itemView,
                                                                        R.id.view2) != null) {

                                                                    // itemView itself must be a CardView, and it becomes
                                                                    // cardRoot. This is the only path that assigns
                                                                    // binding, so the return skips the throw below.
                                                                    binding
                                                                            = new VoiceChatBinding(
                                                                            (CardView) itemView,
                                                                            findLinearLayout,
                                                                            findAppCompatImageView,
                                                                            findTextView,
                                                                            findTextView1,
                                                                            findTextView2,
                                                                            findImageView,
                                                                            findImageView2,
                                                                            findImageView3,
                                                                            playVideo,
                                                                            findSelectView,
                                                                            findTextView3,
                                                                            findPlayerView);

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
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the remembered id
        // into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with "
                        + "ID: " + itemView.getResources()
                        .getResourceName(missingId));
    }

    /**
     * position is compared with the adapter's playing and selected positions. baseViewHolder is
     * handed on to the long-click and card click listeners.
     */
    public final void bind(
            Chat chat,
            int position,
            BaseViewHolder baseViewHolder) {

        cw0.w(
                chat,
                "chat");

        this.currentChat = chat;

        // Releasing the old player before replacing it means a reused holder keeps only one player
        // from its binds.
        if (this.player != null) {
            this.player.release();
        }

        // Builds from the holder's context with no further settings. Unlike DefaultLocalsProvider
        // case 14, no audio attributes are set.
        PlayerBuilder playerHolder
                = new PlayerBuilder(
                        this.context);

        this.player = new PlayerHolder2(playerHolder.build());

        ((PlayerView) this.binding.video).setPlayer(this.player);

        // If getVideoUrl gives null, String.valueOf produces the text "null", so a media item is
        // still built from that string.
        MediaItem fromUri = MediaItem.fromUri(String.valueOf(chat.getVideoUrl()));

        PlayerHolder2 playerHolder2 = this.player;

        if (playerHolder2 != null) {
            playerHolder2.setMediaSource(
                    RequestParams.fromItem(
                            fromUri));
        }

        PlayerHolder2 playerHolder3 = this.player;

        if (playerHolder3 != null) {
            androidx.media3.common.Player.Listener
                    playbackListener
                    = new PlaybackListener2(1, this);

            // The listener is added directly to the holder's listeners collection and is given
            // this holder.
            playerHolder3.listeners.add(
                    playbackListener);
        }

        PlayerHolder2 playerHolder4 = this.player;

        if (playerHolder4 != null) {
            // The steps run in order: attach to the view, set the media source, add the listener,
            // prepare, and set playWhenReady to false. The video is loaded but does not start
            // until something else plays it.
            playerHolder4.prepare();
        }

        PlayerHolder2 activity = this.player;

        if (activity != null) {
            activity.setPlayWhenReady(false);
        }

        String pendingChatId =
                this.baseAdapter.pendingChatId;

        // && binds tighter than ||, so z is (h on pendingChatId and the chat id, and
        // VoicePlayer.playing) or position equals playingPosition. Example: a row at
        // playingPosition gets z true even when h returns false for its id.
        boolean z =
                cw0.h(pendingChatId,
                        chat.getId()
                )
                        && VoicePlayer.playing
                        || position
                        == this.baseAdapter.playingPosition;

        View view = this.binding.botPlay;

        AppCompatImageView appCompatImageView
                = (AppCompatImageView) view;

        // The pause icon appears only when z holds and VoicePlayer.playing is true. A row at
        // playingPosition while playback is stopped shows the play icon, as does every row where z
        // is false.
        if (z) {
            if (VoicePlayer.playing) {
                appCompatImageView.setImageResource(
                        R.drawable.ic_mute_pause);
            }
            else {
                appCompatImageView.setImageResource(
                        R.drawable.ic_volume_play);
            }
        }
        else {
            appCompatImageView.setImageResource(
                    R.drawable.ic_volume_play);
        }

        Collection<ChatVoiceItem>
                chatVoiceItemList
                = (Collection) chat.getVoices();

        // The button is hidden only when voices is null or empty and voice is null or empty.
        // Example: empty voices with voice "" gives GONE, while empty voices with a non-empty
        // voice gives VISIBLE.
        if (chatVoiceItemList == null
                || chatVoiceItemList.isEmpty()) {

            String voice = chat.getVoice();
            if (voice == null || voice.length() == 0) {
                ((View) appCompatImageView).setVisibility(View.GONE);
            }
            else {
                ((View) appCompatImageView).setVisibility(View.VISIBLE);
            }
        }
        else {
            ((View) appCompatImageView).setVisibility(View.VISIBLE);
        }

        // The last argument selects the listener's variant: 0 here for the button, 1 below for the
        // assistant's video.
        appCompatImageView.setOnClickListener(
                ChatRowListenersKt.VoiceClickListener(
                        this, chat, 0));

        View view2 = this.binding.selectView;

        CardView cardView = this.binding.cardRoot;

        // Both branches set the card and select-view colours, so a holder reused for another
        // position loses an earlier highlight.
        if (position
                == this.baseAdapter.mSelectCount
        ) {
            cardView.setCardBackgroundColor(
                    cardView.getContext().getResources().getColor(R.color.violet_select_item));

            view2.setBackgroundColor(
                    cardView.getContext().getResources().getColor(R.color.violet_select_item));
        }
        else {
            cardView.setCardBackgroundColor(
                    cardView.getContext().getResources().getColor(R.color.transparent));

            view2.setBackgroundColor(
                    cardView.getContext().getResources().getColor(R.color.transparent));
        }

        // Only assistant chats set the bot text, creator name, container visibility and video
        // click listener in bind.
        if (chat.isAssistant()) {
            String text = chat.getText();
            // Null text is passed to setText as null without formatting.
            final String normalize =
                    text != null ? ChatMessageViewHolder2.formatText(text) : null;
            this.binding.botText.setText(normalize);

            this.binding.creatorText.setText(chat.getCreatedBy());
            this.binding.botContainer.setVisibility(View.VISIBLE);
            ((PlayerView) this.binding.video).setOnClickListener(ChatRowListenersKt.VoiceClickListener(
                    this, chat, 1));
        }

        // The icons and badge are reset to the neutral look before feedback is applied, so a
        // reused holder does not keep another chat's styling. A null feedback, or a status other
        // than "Like" or "DisLike", leaves this neutral look.
        View dislikeIcon = this.binding.dislikeIcon;
        dislikeIcon.setBackgroundResource(R.drawable.shape_dislike);

        View likeIcon = this.binding.likeIcon;
        likeIcon.setBackgroundResource(R.drawable.shape_like);

        TextView textView = this.binding.textImageBadge;
        textView.setVisibility(View.GONE);

        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            final String status = feedback.getStatus();
            if (cw0.h(status, "Like")) {
                likeIcon.setBackgroundResource(R.drawable.shape_like_orange);
                dislikeIcon.setBackgroundResource(R.drawable.shape_dislike);
                textView.setVisibility(View.GONE);
            }
            else if (cw0.h(status, "DisLike")) {
                dislikeIcon.setBackgroundResource(R.drawable.shape_dislike_orange);
                likeIcon.setBackgroundResource(R.drawable.shape_like);

                String feedbackMsg =
                        null;

                Feedback feedback2 = chat.getFeedback();
                if (feedback2 != null) {
                    feedbackMsg = feedback2.getBadgeMessage();
                }
                // The badge is shown only for a non-null, non-empty badge message. The message is
                // read again through getFeedback before it is set.
                if (feedbackMsg != null && feedbackMsg.length() != 0) {
                    textView.setVisibility(View.VISIBLE);
                    Feedback feedback3 = chat.getFeedback();
                    feedbackMsg =
                            feedback3 != null ? feedback3.getBadgeMessage() : null;
                    textView.setText(feedbackMsg);
                }
                else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        long time = chat.getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, read in the default time zone that
        // Calendar.getInstance uses.
        String hour = String.valueOf(instance.get(11));
        String minute = String.valueOf(instance.get(12));

        // Single digits get a leading zero, so hour 9 becomes "09" and minute 5 becomes "05".
        if (hour.length() == 1) {
            hour = "0".concat(hour);
        }

        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }

        // For 14:05 the values are hour "14" and minute "05", passed to join as "05", " : ", "14"
        // in that order.
        String timeStr =
                PathBuilder2.join(minute,
                        " : ", hour);

        this.binding.botTimeText.setText(timeStr);

        // The last argument, 0 for dislike and 1 for like, selects the listener's variant. Each
        // listener gets the chat and its position.
        this.binding.dislikeIcon.setOnClickListener(new FeedbackClickListener(
                this, chat, position, 0));

        this.binding.likeIcon.setOnClickListener(new FeedbackClickListener(
                this, chat, position, 1));

        // Long-click listeners are added only for selectable holders, with variant 0 on the video
        // and 1 on the card.
        if (this.selectable) {
            ((PlayerView) this.binding.video).setOnLongClickListener(
                    new ChatLongClickListener(this, baseViewHolder, 0));

            this.binding.cardRoot.setOnLongClickListener(
                    new ChatLongClickListener(this, baseViewHolder, 1));
        }

        // The card click listener is set on every bind, with 9 selecting the ClickDispatcher
        // variant and baseViewHolder passed along.
        this.binding.cardRoot.setOnClickListener(new ClickDispatcher(this, 9, baseViewHolder));
    }
}
