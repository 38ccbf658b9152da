/*
 * Binds one chat message to a recycled list row whose layout has four panels: promoted text,
 * image, video and audio. The constructor looks up every required child view, stops with a
 * NullPointerException naming the first one it cannot find, and creates a coroutine scope. bind
 * resets all shared widgets, fills in the action buttons, the time and the voice button, then
 * shows only the panel that matches the message subtype. Each panel renders the chat text as
 * markdown and draws the like and dislike state. The audio panel shares a started flag and an
 * audio holder with its listeners, and onAudioState writes both.
 */
package app.core;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.MessageSubType;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;
import com.ixnevia.zigap.model.chat.Music;
import com.ixnevia.zigap.model.music.Audio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * The holder is built once per row view and reused. bind must run for each new chat, because every
 * panel it hides or fills may still show the state of an earlier chat.
 */
public final class ChatItemViewHolder extends BaseViewHolder {
    /**
     * Set at the start of bind. The image panel reads it back to get the image URLs, so it always
     * points to the chat most recently bound.
     */
    public Chat currentChat;
    /**
     * Supplies pendingChatId and playingPosition, which bind compares against this row to choose
     * the voice button icon.
     */
    public final VoicePlaybackAdapter baseAdapter;
    public final Context context;
    public final MusicPlayerViewModel playerViewModel;
    public final ChatItemBinding2 binding;
    /**
     * Created in the constructor. The audio branch of bind replaces it each time it runs, and it
     * is the scope the persistence job is started in.
     */
    public CoroutineScope2 scope;

    public ChatItemViewHolder(
            VoicePlaybackAdapter baseAdapter,
            MusicPlayerViewModel playerViewModel, Context context, View view) {
        super(view);

        this.baseAdapter = baseAdapter;
        this.context = context;
        this.playerViewModel = playerViewModel;

        // viewId is reassigned before every lookup, so when a lookup fails it still holds the ID
        // of the view that was missing. The message below reports that ID's resource name.
        View itemView = view;
        int viewId;

        // The lookups form one nested chain, and each runs only if the one before succeeded. The
        // first null skips the rest and falls through to the throw. Views such as cardPromotion,
        // imageAod, img_placeholder, img_play, layContainer and shadow are only checked for
        // presence and are not stored in the binding.
        ConstraintLayout aodLay = (ConstraintLayout) ViewBindings.findChildViewById(itemView, viewId = R.id.aodLay);
        if (aodLay != null) {
            AppCompatImageView botPlay = (AppCompatImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_play);
            if (botPlay != null) {
                TextView botText = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_text);
                if (botText != null) {
                    TextView botTextAod = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_text_aod);
                    if (botTextAod != null) {
                        TextView botTextImage = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_text_image);
                        if (botTextImage != null) {
                            TextView botTextVod = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_text_vod);
                            if (botTextVod != null) {
                                TextView botTimeText = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.bot_time_text);
                                if (botTimeText != null) {
                                    MaterialButton btnReadMore = (MaterialButton) ViewBindings.findChildViewById(itemView, viewId = R.id.btn_read_more);
                                    if (btnReadMore != null) {
                                        MaterialButton btnTry = (MaterialButton) ViewBindings.findChildViewById(itemView, viewId = R.id.btn_try);
                                        if (btnTry != null) {
                                            if ((MaterialCardView) ViewBindingUtils
                                                    .findChildViewById(itemView, viewId = R.id.cardPromotion) != null) {
                                                TextView currentPosition = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.currentPosition);
                                                if (currentPosition != null) {
                                                    View dividerEnd = ViewBindings.findChildViewById(itemView, viewId = R.id.dividerEnd);
                                                    if (dividerEnd != null) {
                                                        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.image);
                                                        if (image != null) {
                                                            if ((ImageFilterView) ViewBindings.findChildViewById(itemView, viewId = R.id.imageAod) != null) {
                                                                ConstraintLayout imageLay = (ConstraintLayout) ViewBindings.findChildViewById(itemView, viewId = R.id.imageLay);
                                                                if (imageLay != null) {
                                                                    if ((ImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.img_placeholder) != null) {
                                                                        if ((ImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.img_play) != null) {
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(itemView, viewId = R.id.layContainer) != null) {
                                                                                ImageView playPauseMusic = (ImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.playPauseMusic);
                                                                                if (playPauseMusic != null) {
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, viewId = R.id.progress_bar);
                                                                                    if (progressBar != null) {
                                                                                        SeekBar seekBar = (SeekBar) ViewBindingUtils
                                                                                                .findChildViewById(itemView, viewId = R.id.seekBar);
                                                                                        if (seekBar != null) {
                                                                                            if (ViewBindings.findChildViewById(itemView, viewId = R.id.shadow) != null) {
                                                                                                TextView textBadge = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.text_badge);
                                                                                                if (textBadge != null) {
                                                                                                    ImageView textDislikeFeedback = (ImageView) ViewBindingUtils
                                                                                                            .findChildViewById(itemView, viewId = R.id.text_dislike_feedback);
                                                                                                    if (textDislikeFeedback != null) {
                                                                                                        ImageView textLikeFeedback = (ImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.text_like_feedback);
                                                                                                        if (textLikeFeedback != null) {
                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.title);
                                                                                                            if (title != null) {
                                                                                                                TextView totalDuration = (TextView) ViewBindings.findChildViewById(itemView, viewId = R.id.totalDuration);
                                                                                                                if (totalDuration != null) {
                                                                                                                    ImageView video = (ImageView) ViewBindings.findChildViewById(itemView, viewId = R.id.video);
                                                                                                                    if (video != null) {
                                                                                                                        ConstraintLayout vodLay = (ConstraintLayout) ViewBindings.findChildViewById(itemView, viewId = R.id.vodLay);
                                                                                                                        if (vodLay != null) {

                                                                                                                            // The item view itself becomes the root, so the row
                                                                                                                            // layout's top element must be a ConstraintLayout or
                                                                                                                            // this cast fails. The stored views are passed in
                                                                                                                            // the constructor's positional order, and reordering
                                                                                                                            // them would swap fields in the binding.
                                                                                                                            binding = new ChatItemBinding2((ConstraintLayout) itemView,
                                                                                                                                    aodLay, botPlay,
                                                                                                                                    botText,
                                                                                                                                    botTextAod, botTextImage,
                                                                                                                                    botTextVod, botTimeText,
                                                                                                                                    btnReadMore,
                                                                                                                                    btnTry,
                                                                                                                                    currentPosition,
                                                                                                                                    dividerEnd,
                                                                                                                                    image,
                                                                                                                                    imageLay,
                                                                                                                                    playPauseMusic, progressBar,
                                                                                                                                    seekBar,
                                                                                                                                    textBadge,
                                                                                                                                    textDislikeFeedback,
                                                                                                                                    textLikeFeedback,
                                                                                                                                    title,
                                                                                                                                    totalDuration,
                                                                                                                                    video,
                                                                                                                                    vodLay);

                                                                                                                            DispatcherElement mainDispatcher = DispatcherRegistry.MAIN;
                                                                                                                            DispatcherContext ioContext = IoDispatcher.INSTANCE;
                                                                                                                            // A fresh job combined with the IO context forms the
                                                                                                                            // scope. Because the job is created here, the
                                                                                                                            // scope's lifetime is tied to that job rather than
                                                                                                                            // to any outside parent.
                                                                                                                            kotlinx.coroutines.CompletableJob immediate = JobFactory.create();
                                                                                                                            scope = StateFlowFactory.toScope(ClientStream.create(ioContext, immediate));
                                                                                                                            // The return is the only normal exit. Any path that
                                                                                                                            // leaves the nested checks early reaches the
                                                                                                                            // exception below instead.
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
        // Reached only when a required view is absent. The message appends the resource name of
        // the ID that failed, so a layout missing one view can be traced directly.
        String id = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(id));
    }

    /**
     * The chat text is passed through four NumberParser.replaceAll calls in turn, each working on
     * the previous result. Each call pairs one escaped bracket or parenthesis with "$$", so the
     * caller gets back a single string after all four passes.
     */
    public static String normalizeMath(String text) {
        String normalizedText = NumberParser.replaceAll(text, "\\[", "$$");
        normalizedText = NumberParser.replaceAll(normalizedText, "\\]", "$$");
        normalizedText = NumberParser.replaceAll(normalizedText, "\\(", "$$");
        normalizedText = NumberParser.replaceAll(normalizedText, "\\)", "$$");
        return normalizedText;
    }


    /**
     * Runs on every rebind of a recycled row. The four panels are hidden first and only the panel
     * for the chat's subtype is shown again. position is stored only in the feedback listeners and
     * the voice-icon check, so a stale position stays in those listeners until the next bind.
     */
    public final void bind(Chat chat, final int position) {
        this.currentChat = chat;

        ChatItemBinding2 binding = this.binding;
        final TextView botText = binding.botText;
        botText.setVisibility(View.GONE);
        View imageLay = binding.imageLay;
        imageLay.setVisibility(View.GONE);
        View vodLay = binding.vodLay;
        vodLay.setVisibility(View.GONE);
        View aodLay = binding.aodLay;
        aodLay.setVisibility(View.GONE);

        // Clearing the drawable stops the image from a previous chat appearing while the image or
        // audio branch starts a new load. Subtypes that load nothing leave it empty.
        AppCompatImageView image = binding.image;
        image.setImageDrawable(null);
        MaterialButton btnTry = binding.btnTry;

        // A button is shown only when its title is non-null and non-empty. For example, a primary
        // title of "" hides btnTry, while "Try" shows it.
        String primaryTitle = chat.getPrimaryTitle();
        boolean visible = !(primaryTitle == null || primaryTitle.length() == 0);
        btnTry.setVisibility(visible ? View.VISIBLE : View.GONE);
        MaterialButton btnReadMore = binding.btnReadMore;
        String secondaryTitle = chat.getSecondaryTitle();
        visible = !(secondaryTitle == null || secondaryTitle.length() == 0);
        btnReadMore.setVisibility(visible ? View.VISIBLE : View.GONE);

        // The divider is shown when at least one of the two titles has text, and hidden only when
        // both are null or empty. For example, a null primary with secondary "More" shows it, and
        // two empty titles hide it.
        String primary = chat.getPrimaryTitle();
        final View dividerEnd = binding.dividerEnd;
        if (primary == null || primary.length() == 0) {
            String secondaryCopy = chat.getSecondaryTitle();
            if (secondaryCopy == null || secondaryCopy.length() == 0) {
                dividerEnd.setVisibility(View.GONE);
            } else {
                dividerEnd.setVisibility(View.VISIBLE);
            }
        } else {
            dividerEnd.setVisibility(View.VISIBLE);
        }
        // Used for marquee
        btnReadMore.setSelected(true);
        // setSelected is needed for the buttons' text to scroll as a marquee. Without it, long
        // titles would stay truncated and not move.
        btnTry.setSelected(true);

        btnTry.setText(chat.getPrimaryTitle());
        btnReadMore.setText(chat.getSecondaryTitle());

        // The time is read in the device's default time zone and each part is padded to two
        // digits. For example, 9:05 becomes hour "09" and minute "05", which ListUtils.join then
        // combines with " : ".
        long chatTime = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chatTime);
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        if (hour.length() == 1) {
            hour = "0".concat(hour);
        }
        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }

        final String finalTime = ListUtils.join(minute, " : ", hour);
        binding.botTimeText.setText(finalTime);

        // Both buttons get a ChatLinkClickListener for the same chat. The trailing code, 0 or 1,
        // is what tells the two listeners apart.
        btnTry.setOnClickListener(new ChatLinkClickListener(chat, this, 0));
        btnReadMore.setOnClickListener(new ChatLinkClickListener(chat, this, 1));

        // A non-empty voice list alone makes the play button visible. Only when the list is null
        // or empty does the single voice string decide, and then it must be non-null and
        // non-empty.
        final Collection<ChatVoiceItem> voices = (Collection<ChatVoiceItem>) chat.getVoices();

        final AppCompatImageView botPlay = binding.botPlay;

        if (voices == null || voices.isEmpty()) {
            String voice = chat.getVoice();
            visible = !(voice == null || voice.length() == 0);
        } else {
            visible = true;
        }
        final int visInt = visible ? View.VISIBLE : View.GONE;
        botPlay.setVisibility(visInt);

        final VoicePlaybackAdapter adapter = baseAdapter;

        int imageResId;
        // The pause icon appears only while VoicePlayer.playing is true and the row matches either
        // the adapter's pending chat ID or its playing position. For example, a matching position
        // while nothing plays still shows the play icon, the same as an unrelated row.
        if ((Objects.equals(adapter.pendingChatId, chat.getId()) && VoicePlayer.playing) ||
                position == adapter.playingPosition) {
            if (VoicePlayer.playing) {
                imageResId = R.drawable.ic_mute_pause;
            } else {
                imageResId = R.drawable.ic_volume_play;
            }
        } else {
            imageResId = R.drawable.ic_volume_play;
        }
        botPlay.setImageResource(imageResId);
        botPlay.setOnClickListener(new ChatLinkClickListener(this, chat, 3));

        // Item Type setting
        Integer messageSubType = chat.getMessageSubType();

        // The subtype is compared by integer value, and a null subtype matches no branch. A
        // subtype outside the four handled values leaves all panels hidden and the feedback views
        // untouched.
        if (messageSubType != null && messageSubType.intValue() == MessageSubType.PromoteText.getValue()) {

            botText.setVisibility(View.VISIBLE);

            // A null text leaves botText unchanged. Its earlier content may remain, but it is only
            // visible because this branch just made it visible.
            String botTextResult = chat.getText();
            if (botTextResult != null) {
                String markdown = normalizeMath(botTextResult);
                // A new markdown renderer is built on every bind. Heading and text sizes come from
                // botText's current text size, and the plugins are added in this order before
                // rendering into the text view.
                MarkwonBuilder markdownBuilder = MarkdownTextRenderer.create(AppGlobals.getAppContext());
                markdownBuilder.usePlugin(new HeadingSizePlugin(botText.getTextSize()));
                markdownBuilder.usePlugin(new ContextPlugin(AppGlobals.getAppContext()));
                markdownBuilder.usePlugin(PipelineConfigurator.createDefault());
                MarkwonConfigBuilder config = new MarkwonConfigBuilder(new TextSizeConfig(botText.getTextSize()));
                config.enabled = true;
                markdownBuilder.usePlugin(new DrawablesPlugin(new Callback2(config)));
                markdownBuilder.usePlugin(AddEntryAction.createDefault());
                markdownBuilder.usePlugin(new AddEntryAction(7));
                markdownBuilder.build().setMarkdown(botText, markdown);
            }

            // Both feedback backgrounds are reset and the badge hidden before the stored status is
            // applied. Without this, a recycled row would keep the highlight of the chat it showed
            // before.
            final View dislikeFeedback = binding.textDislikeFeedback;
            final View likeFeedback = binding.textLikeFeedback;
            final TextView textBadge = binding.textBadge;
            dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            likeFeedback.setBackgroundResource(R.drawable.shape_like);
            textBadge.setVisibility(View.GONE);
            Feedback feedback = chat.getFeedback();
            if (feedback != null) {
                String status = feedback.getStatus();
                // Status is matched exactly: "Like" highlights like, and "DisLike" highlights
                // dislike and may show a badge. Any other value, or no feedback at all, leaves the
                // reset state. The badge appears only with a non-empty badge message, so for
                // example "DisLike" with an empty message shows no badge.
                if (Objects.equals(status, "Like")) {
                    likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                    textBadge.setVisibility(View.GONE);
                } else if (Objects.equals(status, "DisLike")) {
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                    likeFeedback.setBackgroundResource(R.drawable.shape_like);
                    final Feedback feedback2 = chat.getFeedback();
                    final String badgeMessage = feedback2 != null ? feedback2.getBadgeMessage() : null;
                    if (badgeMessage == null || badgeMessage.length() == 0) {
                        textBadge.setVisibility(View.GONE);
                    } else {
                        textBadge.setVisibility(View.VISIBLE);
                        Feedback badgeFeedback = chat.getFeedback();
                        textBadge.setText(badgeFeedback != null ? badgeFeedback.getBadgeMessage() : null);
                    }
                }
            }

            // botPlay receives the same click listener here as it does above for every subtype.
            botPlay.setOnClickListener(new ChatLinkClickListener(this, chat, 3));
            // Each subtype gives its feedback listeners its own pair of codes, here 7 and 0, along
            // with the position at bind time.
            dislikeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 7));
            likeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 0));

        } else if (messageSubType != null && messageSubType.intValue() == MessageSubType.PromoteImage.getValue()) {

            // The image panel renders its markdown into botTextImage, using the same plugin chain
            // and botText-based sizes as the text branch.
            imageLay.setVisibility(View.VISIBLE);

            final TextView markdownParser1 = binding.botTextImage;
            String markdownContent1 = chat.getText();
            if (markdownContent1 != null) {
                String markdown = normalizeMath(markdownContent1);
                MarkwonBuilder markdownBuilder = MarkdownTextRenderer.create(AppGlobals.getAppContext());
                markdownBuilder.usePlugin(new HeadingSizePlugin(botText.getTextSize()));
                markdownBuilder.usePlugin(new ContextPlugin(AppGlobals.getAppContext()));
                markdownBuilder.usePlugin(PipelineConfigurator.createDefault());
                MarkwonConfigBuilder config = new MarkwonConfigBuilder(new TextSizeConfig(botText.getTextSize()));
                config.enabled = true;
                markdownBuilder.usePlugin(new DrawablesPlugin(new Callback2(config)));
                markdownBuilder.usePlugin(AddEntryAction.createDefault());
                markdownBuilder.usePlugin(new AddEntryAction(7));
                markdownBuilder.build().setMarkdown(markdownParser1, markdown);
            }

            // The options set a loading placeholder and an error drawable, cache on disk with
            // DiskCacheStrategy.ALL, and request Priority.HIGH. GIF animation is then disabled
            // through GifOptions.DISABLE_ANIMATION, and dontTransform is applied last.
            BaseRequestOptions baseOptions = new RequestOptions();
            Transformation[] transformations = {
                    new CenterCrop(),
                    new RoundedCornersTransformation()
            };
            BaseRequestOptions requestOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions
                    .transform(new MultiTransformation(transformations)))
                    .placeholder(R.drawable.progress_animation))
                    .error(R.drawable.outline_image_24))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .priority(Priority.HIGH);

            BaseRequestOptions untransformedOptions = ((RequestOptions) requestOptions
                    .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).dontTransform();
            RequestOptions glideOptions = (RequestOptions) untransformedOptions;

            // Only the first image URL is used. A null or empty list passes null, and k0 receives
            // the image view, the root's context and these options.
            Context rootContext = binding.root.getContext();
            Chat shownChat = this.currentChat;
            ArrayList<String> imageUrls = shownChat.getImageUrls();
            io.sentry.config.a_2.k0(image, rootContext,
                    imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0) : null, glideOptions);
            // The image view's click handler is created fresh on each bind with code 24 and this
            // holder.
            image.setOnClickListener(new ClickHandler3(24, this));


            final View dislikeFeedback = binding.textDislikeFeedback;
            final View likeFeedback = binding.textLikeFeedback;
            final TextView textBadge = binding.textBadge;
            dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            likeFeedback.setBackgroundResource(R.drawable.shape_like);
            textBadge.setVisibility(View.GONE);
            Feedback feedback = chat.getFeedback();
            if (feedback != null) {
                String status = feedback.getStatus();
                if (Objects.equals(status, "Like")) {
                    likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                    textBadge.setVisibility(View.GONE);
                } else if (Objects.equals(status, "DisLike")) {
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                    likeFeedback.setBackgroundResource(R.drawable.shape_like);
                    final Feedback feedback2 = chat.getFeedback();
                    final String badgeMessage = feedback2 != null ? feedback2.getBadgeMessage() : null;
                    if (badgeMessage == null || badgeMessage.length() == 0) {
                        textBadge.setVisibility(View.GONE);
                    } else {
                        textBadge.setVisibility(View.VISIBLE);
                        Feedback badgeFeedback = chat.getFeedback();
                        textBadge.setText(badgeFeedback != null ? badgeFeedback.getBadgeMessage() : null);
                    }
                }
            }
            // The image branch's feedback listeners use codes 1 and 2.
            dislikeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 1));
            likeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 2));
        }

        else if (messageSubType != null && messageSubType.intValue() == MessageSubType.PromoteVod.getValue()) {

            // Glide decodes the frame at time 0 of the video URL as a bitmap, cross-fades it in
            // and center-crops it. The result goes to a BitmapTargetCallback built with this
            // holder instead of straight into a view.
            vodLay.setVisibility(View.VISIBLE);
            String videoUrl = chat.getVideoUrl();
            BaseRequestOptions typedSourceBuilder = Glide.with(this.context).asBitmap().load(videoUrl);
            BaseRequestOptions frameBuilder = (RequestBuilder) ((RequestBuilder) typedSourceBuilder
                    .frame(0L))
                    .transition(BitmapTransitionOptions.withCrossFade());

            RequestBuilder finalBuilder = (RequestBuilder) frameBuilder.transform(new CenterCrop());
            finalBuilder.into(new BitmapTargetCallback(this));

            final TextView markdownParser2 = binding.botTextVod;
            String markdownContent2 = chat.getText();
            if (markdownContent2 != null) {
                String markdown = normalizeMath(markdownContent2);
                MarkwonBuilder markdownBuilder = MarkdownTextRenderer.create(AppGlobals.getAppContext());
                markdownBuilder.usePlugin(new HeadingSizePlugin(botText.getTextSize()));
                markdownBuilder.usePlugin(new ContextPlugin(AppGlobals.getAppContext()));
                markdownBuilder.usePlugin(PipelineConfigurator.createDefault());
                MarkwonConfigBuilder config = new MarkwonConfigBuilder(new TextSizeConfig(botText.getTextSize()));
                config.enabled = true;
                markdownBuilder.usePlugin(new DrawablesPlugin(new Callback2(config)));
                markdownBuilder.usePlugin(AddEntryAction.createDefault());
                markdownBuilder.usePlugin(new AddEntryAction(7));
                markdownBuilder.build().setMarkdown(markdownParser2, markdown);
            }

            final View dislikeFeedback = binding.textDislikeFeedback;
            final View likeFeedback = binding.textLikeFeedback;
            final TextView textBadge = binding.textBadge;

            // Clicking the video view opens the chat's link listener with code 2.
            ChatLinkClickListener linkClickListener = new ChatLinkClickListener(this, chat, 2);
            binding.video.setOnClickListener(linkClickListener);

            dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            likeFeedback.setBackgroundResource(R.drawable.shape_like);
            textBadge.setVisibility(View.GONE);
            Feedback feedback = chat.getFeedback();
            if (feedback != null) {
                String status = feedback.getStatus();
                if (Objects.equals(status, "Like")) {
                    likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                    textBadge.setVisibility(View.GONE);
                } else if (Objects.equals(status, "DisLike")) {
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                    likeFeedback.setBackgroundResource(R.drawable.shape_like);
                    final Feedback feedback2 = chat.getFeedback();
                    final String badgeMessage = feedback2 != null ? feedback2.getBadgeMessage() : null;
                    if (badgeMessage == null || badgeMessage.length() == 0) {
                        textBadge.setVisibility(View.GONE);
                    } else {
                        textBadge.setVisibility(View.VISIBLE);
                        Feedback badgeFeedback = chat.getFeedback();
                        textBadge.setText(badgeFeedback != null ? badgeFeedback.getBadgeMessage() : null);
                    }
                }
            }
            // With no text, the video caption is cleared so a recycled row does not keep an
            // earlier chat's caption.
            if (markdownContent2 == null) {
                markdownParser2.setText(null);
            }
            // The video branch's feedback listeners use codes 5 and 6.
            dislikeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 5));
            likeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 6));

        }

        else if (messageSubType != null && messageSubType.intValue() == MessageSubType.PromoteAod.getValue()) {

            aodLay.setVisibility(View.VISIBLE);
            final TextView markdownParserAOD = binding.botTextAod;
            String markdownContentAOD = chat.getText();
            if (markdownContentAOD != null) {
                String markdown = normalizeMath(markdownContentAOD);
                MarkwonBuilder markdownBuilder = MarkdownTextRenderer.create(AppGlobals.getAppContext());
                markdownBuilder.usePlugin(new HeadingSizePlugin(botText.getTextSize()));
                markdownBuilder.usePlugin(new ContextPlugin(AppGlobals.getAppContext()));
                markdownBuilder.usePlugin(PipelineConfigurator.createDefault());
                MarkwonConfigBuilder config = new MarkwonConfigBuilder(new TextSizeConfig(botText.getTextSize()));
                config.enabled = true;
                markdownBuilder.usePlugin(new DrawablesPlugin(new Callback2(config)));
                markdownBuilder.usePlugin(AddEntryAction.createDefault());
                markdownBuilder.usePlugin(new AddEntryAction(7));
                markdownBuilder.build().setMarkdown(markdownParserAOD, markdown);
            }


            // holder starts with an empty Audio and started starts unset. Both are passed to the
            // persistence job, the play listener and the seek listener, and onAudioState writes
            // both, so all of them share one view of this row's playback.
            final GenderHolder holder = new GenderHolder();
            Audio audio = new Audio();
            holder.value = audio;

            final BoolRef started = new BoolRef();

            ImageView playPause = binding.playPauseMusic;

            // The controls start in a stopped state: play icon shown, progress bar hidden. The
            // null fallbacks give empty times and a seek bar at 0 of 0 for an Audio whose fields
            // are unset.
            playPause.setImageResource(R.drawable.round_play_arrow_24);
            playPause.setVisibility(View.VISIBLE);
            View progressBar = binding.progressBar;
            progressBar.setVisibility(View.GONE);
            String totalDuration = audio.getDuration();
            if (totalDuration == null) {
                totalDuration = "";
            }
            binding.totalDuration.setText(totalDuration);
            String currentPosition = audio.getCurrentPosition();
            if (currentPosition == null) {
                currentPosition = "";
            }
            binding.currentPosition.setText(currentPosition);
            Integer seekBarMax = audio.getSeekBarMax();
            int maxProgress = seekBarMax != null ? seekBarMax.intValue() : 0;
            SeekBar seekBar = binding.seekBar;
            seekBar.setMax(maxProgress);
            Integer seekBarProgress = audio.getSeekBarProgress();
            int progress = seekBarProgress != null ? seekBarProgress.intValue() : 0;
            seekBar.setProgress(progress);
            DispatcherElement mainDispatcher = DispatcherRegistry.MAIN;
            DispatcherContext ioContext = IoDispatcher.INSTANCE;
            kotlinx.coroutines.CompletableJob immediate = JobFactory.create();
            // A new scope replaces the field on every audio bind. The job started in it receives
            // this holder, the shared flag and holder, and the chat.
            CoroutineScope2 scope = this.scope = StateFlowFactory.toScope(ClientStream.create(ioContext, immediate));
            AppUtils.startCoroutine(scope, null, null, new ChatPersistenceJob(null, this, started, holder, chat), 3);
            final TextView title = binding.title;

            String type = chat.getType();
            // A type containing "error" shows the chat text as the title. No cover, play listener
            // or seek listener is set up in that case.
            if (type != null && StringUtils.contains(type, "error", false)) {
                String chatText = chat.getText();
                title.setText(chatText);
                title.setSelected(true);
            } else {
                final List<Music> musics = chat.getMusics();
                // Only the first music entry is used. With no music, the title keeps its earlier
                // text and the controls get no new listeners.
                if (musics != null && !musics.isEmpty()) {
                    final Music music = musics.get(0);
                    final String imageOriginUrl = music.getCoverLink();
                    // The cover request targets the image view at size 800, with the music-note
                    // drawable as both placeholder and error. It enables disk and memory caching
                    // before being handed to the loader.
                    ImageDisposable imageLoader = AlignmentHorizontal.with(image.getContext());
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(image.getContext());
                    requestBuilder.url = imageOriginUrl;
                    requestBuilder.into(image);
                    requestBuilder.clear();
                    requestBuilder.size(800);
                    requestBuilder.placeholderRes = R.drawable.round_music_note_24;
                    requestBuilder.placeholderDrawable = null;
                    requestBuilder.errorRes = R.drawable.round_music_note_24;
                    requestBuilder.errorDrawable = null;
                    requestBuilder.diskCache = requestBuilder.memoryCache = CachingPolicy.ENABLED;
                    imageLoader.load(requestBuilder.build());

                    // The title is built as name, " - ", then artist, with null parts treated as
                    // empty. For example, a track with no artist reads "Song - ".
                    StringBuilder builder = new StringBuilder();
                    String musicName = music.getMusicName();
                    if (musicName == null) {
                        musicName = "";
                    }
                    StringBuilder titleBuilder = builder.append(musicName).append(" - ");
                    String artistName = music.getArtistName();
                    if (artistName == null) {
                        artistName = "";
                    }
                    title.setText(titleBuilder.append(artistName).toString());
                    // Both the play button and the seek bar listener get the shared started flag
                    // or holder, so a change seen by one is visible to the others.
                    playPause.setOnClickListener(new ClickActionListener2(this, started, chat, music, 5));
                    title.setSelected(true);

                    seekBar.setOnSeekBarChangeListener(new AudioSeekListener(holder, this, chat, 1));
                }
            }
            final View dislikeFeedback = binding.textDislikeFeedback;
            final View likeFeedback = binding.textLikeFeedback;
            final TextView textBadge = binding.textBadge;
            dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            likeFeedback.setBackgroundResource(R.drawable.shape_like);
            textBadge.setVisibility(View.GONE);
            Feedback feedback = chat.getFeedback();
            if (feedback != null) {
                String status = feedback.getStatus();
                if (Objects.equals(status, "Like")) {
                    likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                    textBadge.setVisibility(View.GONE);
                } else if (Objects.equals(status, "DisLike")) {
                    dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                    likeFeedback.setBackgroundResource(R.drawable.shape_like);
                    final Feedback feedback2 = chat.getFeedback();
                    final String badgeMessage = feedback2 != null ? feedback2.getBadgeMessage() : null;
                    if (badgeMessage == null || badgeMessage.length() == 0) {
                        textBadge.setVisibility(View.GONE);
                    } else {
                        textBadge.setVisibility(View.VISIBLE);
                        Feedback badgeFeedback = chat.getFeedback();
                        textBadge.setText(badgeFeedback != null ? badgeFeedback.getBadgeMessage() : null);
                    }
                }
            }
            // The audio branch's feedback listeners use codes 3 and 4.
            dislikeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 3));
            likeFeedback.setOnClickListener(new ChatFeedbackClickListener(this, chat, position, 4));

        }
    }

    /**
     * One state of the audio bus (AudioStateHolder) for the media row: when it is this row's chat, the row's
     * audio takes it, and the play icon, seek bar and times show it; the started flag follows its playing.
     */
    public final void onAudioState(Object state, BoolRef started, GenderHolder holder, Chat chat) {
        // Updates of any other type are ignored, and so is an Audio whose chat ID is null or
        // belongs to another chat. Only this row's chat can change the shared state or the
        // controls.
        if (!(state instanceof Audio)) {
            return;
        }
        Audio audio = (Audio) state;
        if (audio.getChatId() == null || !audio.getChatId().equals(chat.getId())) {
            return;
        }
        // The shared holder takes the new Audio. started is true only when isPlaying returns TRUE,
        // so a null or false value counts as stopped.
        holder.value = audio;
        started.value = Boolean.TRUE.equals(audio.isPlaying());
        // Each update redraws the icon, the times and the seek bar from scratch, with the same
        // fallbacks bind uses. For example, a missing seek maximum sets a range of 0 with progress
        // 0.
        binding.playPauseMusic.setImageResource(started.value ? R.drawable.ic_mute_pause : R.drawable.round_play_arrow_24);
        binding.totalDuration.setText(audio.getDuration() != null ? audio.getDuration() : "");
        binding.currentPosition.setText(audio.getCurrentPosition() != null ? audio.getCurrentPosition() : "");
        binding.seekBar.setMax(audio.getSeekBarMax() != null ? audio.getSeekBarMax() : 0);
        binding.seekBar.setProgress(audio.getSeekBarProgress() != null ? audio.getSeekBarProgress() : 0);
    }
}
