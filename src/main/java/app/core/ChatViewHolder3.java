/*
 * Binds one chat message to a card row and wires its actions. The constructor resolves the row's
 * child views into a binding, failing at once if an expected child is absent. bindChat renders the
 * text as markdown, loads the first image URL, and fills in the time and the feedback colors. It
 * also picks the play icon and sets click listeners that carry the chat. Which action icons show
 * depends on adapter state read at bind time: the pending chat id, the playing position and the
 * full chat list, including neighbours that share this chat's client request id.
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
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ChatViewHolder3 extends BaseViewHolder {
    public final ChatBotItemBinding binding;
    /**
     * Owning adapter; bindChat reads its pendingChatId, playingPosition and getChats() to choose
     * icons and which actions show.
     */
    public final VoicePlaybackAdapter adapter;
    public final MapGeoUtils voiceHelper;
    public final Activity activity;
    public final MusicPlayerViewModel playerViewModel;

    /**
     * The passed view must be the row root and a CardView, since it is cast to one for the
     * binding. The chain of lookups stops at the first one that returns null.
     */
    public ChatViewHolder3(View view, VoicePlaybackAdapter baseAdapter, FragmentActivity context, MusicPlayerViewModel playerViewModel) {
        super(view);
        this.adapter = baseAdapter;
        this.activity = context;
        this.playerViewModel = playerViewModel;
        // Holds the id of the view currently being looked up, for the error message.
        int missingId = R.id.bot_container;
        LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bot_container);
        if (contentView != null) {
            missingId = R.id.bot_play;
            AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bot_play);
            if (image1 != null) {
                missingId = R.id.bot_text;
                TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.bot_text);
                if (text1 != null) {
                    missingId = R.id.bot_time_text;
                    TextView time2 = (TextView) ViewBindings.findChildViewById(view, R.id.bot_time_text);
                    if (time2 != null) {
                        missingId = R.id.cardNavigation;
                        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardNavigation);
                        if (card != null) {
                            missingId = R.id.copy;
                            ImageView copy1 = (ImageView) ViewBindings.findChildViewById(view, R.id.copy);
                            if (copy1 != null) {
                                missingId = R.id.fullScreen;
                                AppCompatImageView fullscreen = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fullScreen);
                                if (fullscreen != null) {
                                    missingId = R.id.image;
                                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
                                    if (image != null) {
                                        missingId = R.id.layContainer;
                                        ConstraintLayout layContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layContainer);
                                        if (layContainer != null) {
                                            missingId = R.id.loadingWheel;
                                            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingWheel);
                                            if (loading != null) {
                                                missingId = R.id.reload;
                                                ImageView reload = (ImageView) ViewBindings.findChildViewById(view, R.id.reload);
                                                if (reload != null) {
                                                    missingId = R.id.text_dislike_feedback;
                                                    ImageView dislike = (ImageView) ViewBindings.findChildViewById(view, R.id.text_dislike_feedback);
                                                    if (dislike != null) {
                                                        missingId = R.id.text_like_feedback;
                                                        ImageView like = (ImageView) ViewBindings.findChildViewById(view, R.id.text_like_feedback);
                                                        if (like != null) {
                                                            missingId = R.id.view3;
                                                            View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                                            if (view3 != null) {
                                                                // Reached only when every lookup found its view; the
                                                                // early return skips the exception below.
                                                                this.binding = new ChatBotItemBinding((CardView) view, image1, text1, time2, card, copy1, image, loading, reload, dislike, like);
                                                                this.voiceHelper = new MapGeoUtils(context);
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
        // Only reached after a failed lookup; getResourceName turns the numeric id left in
        // missingId into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** bindChat under the name ChatAdapter2 calls. */
    public final void bind(Chat chat) {
        bindChat(chat);
    }

    /**
     * Rebinds the holder to one chat; visibilities, backgrounds, icons and listeners are set on
     * each call from this chat and the adapter's current state.
     */
    public final void bindChat(Chat chat) {
        String text = chat.getText();
        if (text != null) {
            // Rewrites the \[ \] \( \) delimiters to $$ and pads each CRLF with spaces, so "\(x\)"
            // becomes "$$x$$" and "a\r\nb" becomes "a \n b".
            String preprocessed = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "\\[", "$$", false), "\\]", "$$", false), "\\(", "$$", false), "\\)", "$$", false), "\r\n", " \n ", false);
            // A fresh markdown renderer is built on every bind, and the size plugins take
            // botText's current text size, so rendered sizes follow the size the layout gave that
            // view.
            MarkwonBuilder builder = MarkdownTextRenderer.builder(AppState.getAppContext());
            builder.usePlugin(new HeadingSizePlugin(((TextView) this.binding.botText).getTextSize()));
            builder.usePlugin(new ContextPlugin(AppState.getAppContext()));
            builder.usePlugin(PipelineConfigurator.createDefault());
            TextView botText = (TextView) this.binding.botText;
            float currentSize = botText.getTextSize();
            MarkwonConfigBuilder markwonConfigBuilder = new MarkwonConfigBuilder(new TextSizeConfig(currentSize));
            markwonConfigBuilder.enabled = true;
            builder.usePlugin(new DrawablesPlugin(new Callback2(markwonConfigBuilder)));
            builder.usePlugin(new AddEntryAction(3));
            builder.build().setMarkdown(botText, preprocessed);
        }
        ArrayList<String> imageUrls = chat.getImageUrls();
        // Only the first image URL is used; a null or empty list yields null, and trimming makes a
        // blank URL count as no image in the check below.
        String imageUrl = imageUrls != null ? (String) CollectionsKt.firstOrNull(imageUrls) : null;
        String imageUrl2 = imageUrl != null ? StringsKt.trim((CharSequence) imageUrl).toString() : null;
        boolean previousHasNext;
        // With no image, the card, the action icons, the time and the spinner are hidden;
        // botPlay's visibility is set again further down from the voice data. previousHasNext
        // records whether an image exists and gates the visibility rules at the end.
        if (imageUrl2 == null || imageUrl2.length() == 0) {
            previousHasNext = false;
            ((MaterialCardView) this.binding.cardNavigation).setVisibility(8);
            ((AppCompatImageView) this.binding.botPlay).setVisibility(8);
            ((ImageView) this.binding.copy).setVisibility(8);
            ((ImageView) this.binding.reload).setVisibility(8);
            ((ImageView) this.binding.textDislikeFeedback).setVisibility(8);
            ((ImageView) this.binding.textLikeFeedback).setVisibility(8);
            ((TextView) this.binding.botTimeText).setVisibility(8);
            ((ProgressBar) this.binding.loadingWheel).setVisibility(8);
        } else {
            previousHasNext = true;
            ((MaterialCardView) this.binding.cardNavigation).setVisibility(0);
            ((ProgressBar) this.binding.loadingWheel).setVisibility(8);
            if (StringsKt.startsWith(imageUrl2, "http://", true)) {
                int httpsIndex = StringsKt.indexOf(imageUrl2, "http://", 0, true);
                if (httpsIndex >= 0) {
                    imageUrl2 = StringsKt.replaceRange(imageUrl2, httpsIndex, httpsIndex + 7, "https://").toString();
                }
            }
            BaseRequestOptions glideOptions = new RequestOptions();
            Transformation[] transformations = {new CenterCrop(), new RoundedCornersTransformation()};
            // Center crop then rounded corners, the progress drawable while loading, an outline
            // image on error, automatic disk caching and high priority.
            RequestOptions imageOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) glideOptions.transform(new MultiTransformation(transformations))).placeholder(R.drawable.progress_animation)).error(R.drawable.outline_image_24)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).priority(Priority.HIGH);
            BaseRequestOptions dontAnimate = imageOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            RequestOptions options = (RequestOptions) dontAnimate;
            AppCompatImageView image = (AppCompatImageView) this.binding.image;
            Context context = ((CardView) this.binding.rootView).getContext();
            io.sentry.config.a_2.k0(image, context, imageUrl2, options);
        }
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, read in the device's default time
        // zone.
        long j = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        String hour = String.valueOf(calendar.get(11));
        String minute = String.valueOf(calendar.get(12));
        // Each part is left-padded to two digits, so hour 7 and minute 5 become "07" and "05".
        String formattedHour = hour.length() == 1 ? "0".concat(hour) : hour;
        String hourMinute = minute.length() == 1 ? "0".concat(minute) : minute;
        String time = hourMinute + " : " + formattedHour;
        ((TextView) this.binding.botTimeText).setText(time);
        // Each ChatActionClickListener3 gets this holder, the chat and an action code: 3 dislike,
        // 4 like, 1 image, 2 play and 0 reload.
        ChatActionClickListener3 dislikeListener = new ChatActionClickListener3(this, chat, 3);
        ImageView dislike = (ImageView) this.binding.textDislikeFeedback;
        dislike.setOnClickListener(dislikeListener);
        ChatActionClickListener3 likeListener = new ChatActionClickListener3(this, chat, 4);
        ImageView like = (ImageView) this.binding.textLikeFeedback;
        like.setOnClickListener(likeListener);
        // The plain shapes are set first so a reused row does not keep an orange highlight from
        // the chat it showed before.
        dislike.setBackgroundResource(R.drawable.shape_dislike);
        like.setBackgroundResource(R.drawable.shape_like);
        Feedback feedback = chat.getFeedback();
        // Status is matched exactly, case included; only "Like" and "DisLike" highlight an icon,
        // and any other value or null feedback leaves both plain.
        if (feedback != null) {
            String status = feedback.getStatus();
            if (Objects.equals(status, "Like")) {
                like.setBackgroundResource(R.drawable.shape_like_orange);
                dislike.setBackgroundResource(R.drawable.shape_dislike);
            } else if (Objects.equals(status, "DisLike")) {
                dislike.setBackgroundResource(R.drawable.shape_dislike_orange);
                like.setBackgroundResource(R.drawable.shape_like);
            }
        }
        ChatActionClickListener3 fullListener = new ChatActionClickListener3(this, chat, 1);
        AppCompatImageView image2 = (AppCompatImageView) this.binding.image;
        image2.setOnClickListener(fullListener);
        // The pause icon shows only while VoicePlayer.playing is true and this row is the pending
        // chat or sits at playingPosition; every other case shows the play icon.
        boolean isPendingChat = Objects.equals(this.adapter.pendingChatId, chat.getId());
        AppCompatImageView botPlay = (AppCompatImageView) this.binding.botPlay;
        if (isPendingChat && VoicePlayer.playing || getAdapterPosition() == this.adapter.playingPosition) {
            if (VoicePlayer.playing) {
                botPlay.setImageResource(R.drawable.ic_mute_pause);
            } else {
                botPlay.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            botPlay.setImageResource(R.drawable.ic_volume_play);
        }
        Collection<ChatVoiceItem> voices = chat.getVoices();
        // Play shows when the chat has at least one voice item or, failing that, a non-empty voice
        // string.
        if (voices == null || voices.isEmpty()) {
            String voice = chat.getVoice();
            if (voice == null || voice.length() == 0) {
                botPlay.setVisibility(8);
            } else {
                botPlay.setVisibility(0);
            }
        } else {
            botPlay.setVisibility(0);
        }
        ChatActionClickListener3 playListener = new ChatActionClickListener3(this, chat, 2);
        botPlay.setOnClickListener(playListener);
        ClickHandler3 copyListener = new ClickHandler3(15, this);
        ImageView copy = (ImageView) this.binding.copy;
        copy.setOnClickListener(copyListener);
        ChatActionClickListener3 reloadListener = new ChatActionClickListener3(this, chat, 0);
        ImageView reload2 = (ImageView) this.binding.reload;
        reload2.setOnClickListener(reloadListener);
        // Only a chat with an image reaches these rules; without one the actions stay hidden as
        // set above.
        if (previousHasNext) {
            VoicePlaybackAdapter baseAdapter = this.adapter;
            boolean isChatAdapter2 = baseAdapter instanceof ChatAdapter2;
            // Whether no further assistant message of the same request follows this one.
            boolean isLastOfRequest;
            // The code treats ChatAdapter's list as running in reverse, so ChatAdapter2 looks at
            // the next message and ChatAdapter at the previous one. In a ChatAdapter2 list of two
            // assistant messages with the same request id, the first gets false and the second
            // true.
            if (isChatAdapter2) {
                int position = baseAdapter.getChats().indexOf(chat);
                // -1 (not found) or the final index counts as last of its request.
                if (position == -1 || position >= baseAdapter.getChats().size() - 1) {
                    isLastOfRequest = true;
                } else {
                    Chat next = (Chat) baseAdapter.getChats().get(position + 1);
                    isLastOfRequest = !Objects.equals(next.getClientRequestId(), chat.getClientRequestId()) || !next.isAssistant();
                }
            } else if (!(baseAdapter instanceof ChatAdapter)) {
                isLastOfRequest = true;
            } else {
                int position2 = baseAdapter.getChats().indexOf(chat);
                // Position 0 has nothing before it and -1 means not found; both count as last.
                if (position2 <= 0) {
                    isLastOfRequest = true;
                } else {
                    Chat prev = (Chat) baseAdapter.getChats().get(position2 - 1);
                    isLastOfRequest = !Objects.equals(prev.getClientRequestId(), chat.getClientRequestId()) || !prev.isAssistant();
                }
            }
            // Time, copy, like and dislike show only for a finished chat that ends its request's
            // run of assistant messages.
            boolean isLastAssistantChat = chat.getFinished() && isLastOfRequest;
            int visibility = isLastAssistantChat ? 0 : 8;
            ((TextView) this.binding.botTimeText).setVisibility(visibility);
            copy.setVisibility(visibility);
            like.setVisibility(visibility);
            dislike.setVisibility(visibility);
            boolean isLastChat;
            // Matched by id against the list's last element for ChatAdapter2 and its first for
            // ChatAdapter; other adapters never count as last.
            if (isChatAdapter2) {
                Chat chat2 = (Chat) CollectionsKt.lastOrNull(baseAdapter.getChats());
                isLastChat = Objects.equals(chat2 != null ? chat2.getId() : null, chat.getId());
            } else if (baseAdapter instanceof ChatAdapter) {
                Chat chat3 = (Chat) CollectionsKt.firstOrNull(baseAdapter.getChats());
                isLastChat = Objects.equals(chat3 != null ? chat3.getId() : null, chat.getId());
            } else {
                isLastChat = false;
            }
            // Reload shows only on an assistant chat that is both the list's last chat and the
            // finished end of its request.
            reload2.setVisibility(!chat.isAssistant() || !isLastChat || !isLastAssistantChat ? 8 : 0);
        }
    }
}
