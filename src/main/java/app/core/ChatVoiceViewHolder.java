/*
 * Binds one chat message to a card row with play, image, copy, reload and like/dislike controls.
 * The constructor looks up each child view by id and builds a BotMessageBinding from them. bind
 * then fills the row from a Chat and from state read off the owning VoicePlaybackAdapter: the
 * selected position, pendingChatId, playingPosition and the chat list. It also reads the static
 * VoicePlayer.playing flag. bind stores the chat in currentChat and attaches the click listeners
 * that carry the chat and position, so nothing on the row reacts to clicks until bind has run.
 */
package app.core;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public final class ChatVoiceViewHolder extends BaseViewHolder {

    public final BotMessageBinding binding;

    public final Context context;

    public final VoicePlaybackAdapter baseAdapter;

    public final MusicPlayerViewModel playerViewModel;

    /**
     * Chat most recently passed to bind; null until the first bind.
     */
    public Chat currentChat;

    public ChatVoiceViewHolder(VoicePlaybackAdapter voicePlaybackAdapter, MusicPlayerViewModel musicPlayerViewModel, Context context, View view) {
        super(view);
        NullChecks.checkParameter(voicePlaybackAdapter, "baseAdapter");
        NullChecks.checkParameter(musicPlayerViewModel, "playerViewModel");
        this.baseAdapter = voicePlaybackAdapter;
        this.playerViewModel = musicPlayerViewModel;
        this.context = context;
        // i is set to each id just before that id is looked up, so a failed lookup leaves in i the
        // id of the view that was missing.
        int i = R.id.bot_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.bot_container);
        if (linearLayout != null) {
            i = R.id.bot_play;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.bot_play);
            if (appCompatImageView != null) {
                i = R.id.bot_space;
                View viewL = ViewFinder.findChildViewById(view, R.id.bot_space);
                if (viewL != null) {
                    i = R.id.bot_time_text;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.bot_time_text);
                    if (textView != null) {
                        i = R.id.check_box_img;
                        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.check_box_img);
                        if (checkBox != null) {
                            i = R.id.copy;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.copy);
                            if (imageView != null) {
                                i = R.id.image;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.image);
                                if (appCompatImageView2 != null) {
                                    i = R.id.img_dislike_feedback;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_dislike_feedback);
                                    if (imageView2 != null) {
                                        i = R.id.img_like_feedback;
                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.img_like_feedback);
                                        if (imageView3 != null) {
                                            i = R.id.reload;
                                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.reload);
                                            if (imageView4 != null) {
                                                i = R.id.select_view;
                                                View viewL2 = ViewFinder.findChildViewById(view, R.id.select_view);
                                                if (viewL2 != null) {
                                                    i = R.id.text_image_badge;
                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.text_image_badge);
                                                    if (textView2 != null) {
                                                        // The root must be a CardView or this cast fails;
                                                        // bot_space and check_box_img must be present but
                                                        // are not passed to the binding.
                                                        this.binding = new BotMessageBinding((CardView) view, linearLayout, appCompatImageView, textView, imageView, appCompatImageView2, imageView2, imageView3, imageView4, viewL2, textView2);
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
        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * position is this row's adapter position; it is compared with the adapter's selected and
     * playing positions and handed to the feedback and reload listeners.
     */
    public final void bind(Chat chat, int position) {
        NullChecks.checkParameter(chat, "chat");
        this.currentChat = chat;
        // 1 when no assistant message of the same request follows this one
        int i = 0;
        VoicePlaybackAdapter voicePlaybackAdapter = this.baseAdapter;

        // The row whose position equals mSelectCount gets the violet colour on both the card and
        // select_view; every other row is set to transparent, which also clears a highlight left
        // by an earlier bind on this holder.
        int i2 = voicePlaybackAdapter.mSelectCount;
        BotMessageBinding itemBinding = this.binding;
        if (position == i2) {
            ((CardView) itemBinding.root).setCardBackgroundColor(
                    ((CardView) itemBinding.root).getContext().getResources().getColor(R.color.violet_select_item));
            ((View) itemBinding.selectView).setBackgroundColor(
                    ((CardView) itemBinding.root).getContext().getResources().getColor(R.color.violet_select_item));
        } else {
            ((CardView) itemBinding.root).setCardBackgroundColor(
                    ((CardView) itemBinding.root).getContext().getResources().getColor(R.color.transparent));
            ((View) itemBinding.selectView).setBackgroundColor(
                    ((CardView) itemBinding.root).getContext().getResources().getColor(R.color.transparent));
        }
        // Only assistant messages make bot_container visible and load an image; for other messages
        // neither is touched here, so the container keeps whatever visibility the view already
        // had.
        if (chat.isAssistant()) {
            ((LinearLayout) itemBinding.botContainer).setVisibility(0);
            // Sets center-crop plus rounded corners, a progress placeholder, an error icon, full
            // disk caching and high priority; the next step disables GIF animation and applies
            // dontTransform on top of these.
            BaseRequestOptions apply =
                    new RequestOptions()
                            .transform(new MultiTransformation(new Transformation[] {new CenterCrop(), new RoundedCornersTransformation()}))
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.outline_image_24)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH);
            apply.getClass();
            BaseRequestOptions noTransform = apply.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).dontTransform();
            NullChecks.checkValue(noTransform, "dontTransform(...)");
            RequestOptions imageOptions = (RequestOptions) noTransform;
            AppCompatImageView appCompatImageView = (AppCompatImageView) itemBinding.image;
            NullChecks.checkValue(appCompatImageView, "image");
            Context context = ((CardView) itemBinding.root).getContext();
            NullChecks.checkValue(context, "getContext(...)");
            Chat chat2 = this.currentChat;
            if (chat2 == null) {
                NullChecks.throwUninitialized("currentChat");
                throw null;
            }
            // Only the first URL is used; a null or empty list passes null as the source to
            // loadImage.
            ArrayList<String> imageUrls = chat2.getImageUrls();
            io.sentry.config.ImageLoadSupport.loadImage(appCompatImageView, context, imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0) : null, imageOptions);
        }
        // Shows the pause icon when the player is playing and either this chat is the adapter's
        // pendingChatId or this row is playingPosition; all other cases get the play icon.
        // Example: playing, with pendingChatId matching this chat, gives pause even when
        // playingPosition points at another row.
        if (!NullChecks.areEqual(voicePlaybackAdapter.pendingChatId, chat.getId()) || !VoicePlayer.playing) {
            if (position == voicePlaybackAdapter.playingPosition) {
                if (VoicePlayer.playing) {
                    ((AppCompatImageView) itemBinding.botPlay)
                            .setImageResource(R.drawable.ic_mute_pause);
                } else {
                    ((AppCompatImageView) itemBinding.botPlay)
                            .setImageResource(R.drawable.ic_volume_play);
                }
            } else {
                ((AppCompatImageView) itemBinding.botPlay)
                        .setImageResource(R.drawable.ic_volume_play);
            }
        } else if (VoicePlayer.playing) {
            ((AppCompatImageView) itemBinding.botPlay)
                    .setImageResource(R.drawable.ic_mute_pause);
        } else {
            ((AppCompatImageView) itemBinding.botPlay)
                    .setImageResource(R.drawable.ic_volume_play);
        }
        // The play button shows when the chat has at least one voice item or a non-empty voice
        // string, and is GONE otherwise.
        Collection<ChatVoiceItem> voices = chat.getVoices();
        if (voices == null || voices.isEmpty()) {
            String voice = chat.getVoice();
            if (voice == null || voice.length() == 0) {
                ((AppCompatImageView) itemBinding.botPlay)
                        .setVisibility(8);
            } else {
                ((AppCompatImageView) itemBinding.botPlay)
                        .setVisibility(0);
            }
        } else {
            ((AppCompatImageView) itemBinding.botPlay).setVisibility(0);
        }
        ((AppCompatImageView) itemBinding.botPlay)
                .setOnClickListener(
                        new ClickDispatcher(
                                this, 8, chat));

        // ChatAdapter2 looks at the next list item and ChatAdapter at the previous one. A chat
        // that is missing from the list, sits at that edge, or belongs to any other adapter type
        // sets i to 1. Example in ChatAdapter2 with [A, B], both of the same request and B an
        // assistant message: A finds B next and i stays 0, while B has no next item and gets 1.
        if (voicePlaybackAdapter instanceof ChatAdapter2) {
            int indexOf = voicePlaybackAdapter.getChats().indexOf(chat);
            if (indexOf != -1 && indexOf < voicePlaybackAdapter.getChats().size() - 1) {
                Chat chat4 = (Chat) voicePlaybackAdapter.getChats().get(indexOf + 1);
                if (!NullChecks.areEqual(
                                chat4.getClientRequestId(), chat.getClientRequestId())
                        || !chat4.isAssistant()) {
                    i = 1;
                }
            } else {
                i = 1;
            }
        } else if (voicePlaybackAdapter instanceof ChatAdapter) {
            int indexOf2 = voicePlaybackAdapter.getChats().indexOf(chat);
            if (indexOf2 > 0) {
                Chat chat5 = (Chat) voicePlaybackAdapter.getChats().get(indexOf2 - 1);
                if (!NullChecks.areEqual(
                                chat5.getClientRequestId(), chat.getClientRequestId())
                        || !chat5.isAssistant()) {
                    i = 1;
                }
            } else {
                i = 1;
            }
        } else {
            i = 1;
        }
        // Like, dislike, time and copy appear only for a finished message that ends its group.
        // Otherwise they are GONE, except the time text, which is INVISIBLE and so keeps its space
        // in the layout.
        if (chat.getFinished() && i != 0) {
            ((ImageView) itemBinding.imgLikeFeedback).setVisibility(0);
            ((ImageView) itemBinding.imgDislikeFeedback).setVisibility(0);
            ((TextView) itemBinding.botTimeText).setVisibility(0);
            ((ImageView) itemBinding.copy).setVisibility(0);
            // Counts as newest when its id equals the id of the last chat for ChatAdapter2 or the
            // first chat for ChatAdapter; reload is shown only for an assistant message that is
            // newest.
            boolean isNewest;
            if (voicePlaybackAdapter instanceof ChatAdapter2) {
                Chat chat6 = (Chat) ListUtils.lastOrNull(voicePlaybackAdapter.getChats());
                isNewest = NullChecks.areEqual(chat6 != null ? chat6.getId() : null, chat.getId());
            } else if (voicePlaybackAdapter instanceof ChatAdapter) {
                Chat chat7 = (Chat) ListUtils.firstOrNull(voicePlaybackAdapter.getChats());
                isNewest = NullChecks.areEqual(chat7 != null ? chat7.getId() : null, chat.getId());
            } else {
                isNewest = false;
            }
            ((ImageView) itemBinding.reload)
                    .setVisibility(
                            chat.isAssistant() && isNewest
                                    ? 0
                                    : 8);
        } else {
            ((ImageView) itemBinding.imgLikeFeedback).setVisibility(8);
            ((ImageView) itemBinding.imgDislikeFeedback).setVisibility(8);
            ((TextView) itemBinding.botTimeText).setVisibility(4);
            ((ImageView) itemBinding.copy).setVisibility(8);
            ((ImageView) itemBinding.reload)
                    .setVisibility(8);
        }
        ((ImageView) itemBinding.imgDislikeFeedback)
                .setBackgroundResource(R.drawable.shape_dislike);
        ((ImageView) itemBinding.imgLikeFeedback)
                .setBackgroundResource(R.drawable.shape_like);
        ((TextView) itemBinding.textImageBadge).setVisibility(8);
        // The default backgrounds and hidden badge set just above remain for a null feedback or
        // any status other than Like or DisLike, and they clear state from an earlier bind. Only
        // DisLike with a non-empty badge message shows the badge text.
        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            if (NullChecks.areEqual(status, "Like")) {
                ((ImageView) itemBinding.imgLikeFeedback)
                        .setBackgroundResource(R.drawable.shape_like_orange);
                ((ImageView) itemBinding.imgDislikeFeedback)
                        .setBackgroundResource(R.drawable.shape_dislike);
                ((TextView) itemBinding.textImageBadge).setVisibility(8);
            } else if (NullChecks.areEqual(status, "DisLike")) {
                ((ImageView) itemBinding.imgDislikeFeedback)
                        .setBackgroundResource(R.drawable.shape_dislike_orange);
                ((ImageView) itemBinding.imgLikeFeedback)
                        .setBackgroundResource(R.drawable.shape_like);
                Feedback feedback2 = chat.getFeedback();
                String badgeMessage = feedback2 != null ? feedback2.getBadgeMessage() : null;
                if (badgeMessage == null || badgeMessage.length() == 0) {
                    ((TextView) itemBinding.textImageBadge).setVisibility(8);
                } else {
                    ((TextView) itemBinding.textImageBadge).setVisibility(0);
                    Feedback feedback3 = chat.getFeedback();
                    ((TextView) itemBinding.textImageBadge).setText(feedback3 != null ? feedback3.getBadgeMessage() : null);
                }
            }
        }
        long time = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE in the default time zone; each is
        // zero-padded to two digits and the text puts the minutes first. Example: 09:05 becomes
        // "05 : 09".
        String str = String.valueOf(calendar.get(11));
        String str2 = String.valueOf(calendar.get(12));
        if (str.length() == 1) {
            str = "0".concat(str);
        }
        if (str2.length() == 1) {
            str2 = "0".concat(str2);
        }
        ((TextView) itemBinding.botTimeText).setText(str2 + " : " + str);
        ((ImageView) itemBinding.imgDislikeFeedback)
                .setOnClickListener(new FeedbackClickListener(this, chat, position, 0));
        ((ImageView) itemBinding.imgLikeFeedback)
                .setOnClickListener(new FeedbackClickListener(this, chat, position, 1));
        ((ImageView) itemBinding.reload)
                .setOnClickListener(new PositionClickDispatcher(position, 3, this));
    }
}
