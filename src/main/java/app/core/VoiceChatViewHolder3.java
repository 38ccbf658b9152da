/*
 * Binds one chat message into a bot-style card row. The constructor looks up every required child
 * view and builds the binding, and bind fills that binding from a Chat. bind reads selection and
 * playback state from the adapter's mSelectCount, playingPosition and pendingChatId fields and
 * from the static VoicePlayer.playing flag. It loads the first attached image through Glide, uses
 * the neighbouring chats to decide whether the feedback, reload and time views show, and installs
 * click and long-click listeners. currentChat is set on each bind and read back when the image is
 * loaded.
 */
package app.core;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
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
import kotlin.collections.CollectionsKt;

public final class VoiceChatViewHolder3 extends BaseViewHolder {
    public final VoicePlaybackAdapter adapter;
    /**
     * Set to true in the constructor; bind attaches long-click listeners only while it holds.
     */
    public final boolean longClickEnabled;
    public final BotChatItemBinding binding;
    public final MusicPlayerViewModel playerViewModel;
    public final Context context;
    public Chat currentChat;

    public VoiceChatViewHolder3(VoicePlaybackAdapter baseAdapter, MusicPlayerViewModel playerViewModel, Context context, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(baseAdapter, "baseAdapter");
        Intrinsics.checkNotNullParameter(playerViewModel, "playerViewModel");
        this.context = context;
        adapter = baseAdapter;
        this.longClickEnabled = true;
        this.playerViewModel = playerViewModel;

        // i holds the ID of the view being looked up, so when a lookup returns null the exception
        // below names that view. Lookups run in a fixed order and stop at the first absent view.
        int i = R.id.bot_container;
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.bot_container);
        if (linearLayout != null) {
            i = R.id.bot_play;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(view, R.id.bot_play);
            if (appCompatImageView != null) {
                // bot_space must exist but is not stored in the binding. When it is absent, the
                // else branch sets i to its ID.
                if (ViewLookup.findChildViewById(view, R.id.bot_space) != null) {
                    i = R.id.bot_text;
                    TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.bot_text);
                    if (textView != null) {
                        i = R.id.bot_time_text;
                        TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.bot_time_text);
                        if (textView2 != null) {
                            i = R.id.check_box_img;
                            CheckBox checkBox = (CheckBox) ViewLookup.findChildViewById(view, R.id.check_box_img);
                            if (checkBox != null) {
                                i = R.id.creator_text;
                                TextView textView3 = (TextView) ViewLookup.findChildViewById(view, R.id.creator_text);
                                if (textView3 != null) {
                                    i = R.id.image;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.findChildViewById(view, R.id.image);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.img_dislike_feedback;
                                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.img_dislike_feedback);
                                        if (imageView != null) {
                                            i = R.id.img_like_feedback;
                                            ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_like_feedback);
                                            if (imageView2 != null) {
                                                i = R.id.reload;
                                                ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(view, R.id.reload);
                                                if (imageView3 != null) {
                                                    i = R.id.select_view;
                                                    View selectView = ViewLookup.findChildViewById(view, R.id.select_view);
                                                    if (selectView != null) {
                                                        i = R.id.text_image_badge;
                                                        TextView textView4 = (TextView) ViewLookup.findChildViewById(view, R.id.text_image_badge);
                                                        if (textView4 != null) {
                                                            // All views were found, so the binding is built from
                                                            // the root card and twelve child views, and the
                                                            // constructor returns before the throw.
                                                            this.binding = new BotChatItemBinding(
                                                                    (CardView) view, linearLayout, appCompatImageView, textView, textView2,
                                                                    checkBox, textView3, appCompatImageView2, imageView, imageView2,
                                                                    imageView3, selectView, textView4);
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
                } else {
                    i = R.id.bot_space;
                }
            }
        }

        // Reached only when a view is absent. Example: if creator_text is absent, i is
        // R.id.creator_text and the message ends with that ID's full resource name, such as
        // package:id/creator_text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * position must be this row's adapter position. It is compared with the adapter's selected and
     * playing positions and passed to the feedback and reload listeners. holder goes to the
     * long-click listeners and the row click listener.
     */
    public final void bind(Chat chat, int position, BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        currentChat = chat;
        VoicePlaybackAdapter adapter = this.adapter;

        // Both branches set the card color and the select view color, so a reused holder never
        // keeps a previous row's highlight.
        if (position == adapter.mSelectCount) {
            binding.root.setCardBackgroundColor(binding.root.getContext().getResources().getColor(R.color.violet_select_item));
            binding.selectView.setBackgroundColor(binding.root.getContext().getResources().getColor(R.color.violet_select_item));
        } else {
            binding.root.setCardBackgroundColor(binding.root.getContext().getResources().getColor(R.color.transparent));
            binding.selectView.setBackgroundColor(binding.root.getContext().getResources().getColor(R.color.transparent));
        }

        // Example: a row at playingPosition shows the pause icon only while VoicePlayer.playing is
        // true, and shows play once playback stops. A row matching pendingChatId counts only while
        // playback is on, which also leads to the pause icon.
        boolean isPending = Intrinsics.areEqual(adapter.pendingChatId, chat.getId()) && VoicePlayer.playing;
        if (isPending || position == adapter.playingPosition) {
            if (VoicePlayer.playing) {
                binding.botPlay.setImageResource(R.drawable.ic_mute_pause);
            } else {
                binding.botPlay.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            binding.botPlay.setImageResource(R.drawable.ic_volume_play);
        }

        Collection<ChatVoiceItem> voices = (Collection) chat.getVoices();
        // The play button shows when the chat has any voice items, or else a non-empty single
        // voice string. With neither, the button is removed from the layout.
        if (voices == null || voices.isEmpty()) {
            String voice = chat.getVoice();
            if (voice == null || voice.length() == 0) {
                binding.botPlay.setVisibility(View.GONE);
            } else {
                binding.botPlay.setVisibility(View.VISIBLE);
            }
        } else {
            binding.botPlay.setVisibility(View.VISIBLE);
        }

        binding.botPlay.setOnClickListener(new ClickRouter(this, 20, chat));

        AppCompatImageView image = (AppCompatImageView) binding.image;
        // The text, creator, container and image are set only for assistant chats.
        if (chat.isAssistant()) {
            String text = chat.getText();
            // formatText runs only on non-null text; null text is set as null.
            String formattedText = text != null ? ChatMessageViewHolder2.formatText(text) : null;
            binding.botText.setText(formattedText);
            binding.creatorText.setText(chat.getCreatedBy());
            binding.botContainer.setVisibility(View.VISIBLE);
            Chat currentChat = this.currentChat;
            if (currentChat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                throw null;
            }
            // currentChat was just set to chat, so the URL is the first of this chat's image URLs,
            // or null when it has none.
            ArrayList<String> imageUrls = currentChat.getImageUrls();
            String imgUrl = imageUrls != null ? (String) CollectionsKt.firstOrNull(imageUrls) : null;

            // Requests center-crop the image and then round its corners. They show the progress
            // animation while loading and image_placeholder on failure, cache both source and
            // transformed data on disk, and run at high priority.
            BaseRequestOptions baseOptions = new RequestOptions();
            Transformation[] transformations = {new CenterCrop(), new RoundedCornersTransformation()};
            BaseRequestOptions prioritized = ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions
                    .transform(new MultiTransformation(transformations)))
                    .placeholder(R.drawable.progress_animation))
                    .error(R.drawable.image_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .priority(Priority.HIGH);
            Intrinsics.checkNotNullExpressionValue(prioritized, "priority(...)");
            RequestOptions options = (RequestOptions) prioritized;

            // Error chats and absent or blank URLs clear any Glide load still targeting this view.
            // This stops a request from an earlier row from replacing the placeholder.
            if (chat.isError() || imgUrl == null || StringUtils.isBlank(imgUrl)) {
                RequestManager requests = Glide.with(context);
                requests.getClass();
                requests.clear(image);
                image.setImageResource(R.drawable.image_placeholder);
            } else {
                Intrinsics.checkNotNullExpressionValue(image, "image");
                Context imageContext = binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(imageContext, "getContext(...)");
                io.sentry.config.a_2.k0(image, imageContext, imgUrl, options);
            }
            // The click listener gets imgUrl even when it is null.
            image.setOnClickListener(new ImageViewClickListener(this, imgUrl, 0));
        }

        // islastConversation is true when the chat ends its request group: the neighbouring chat
        // has a different client request id, or is not an assistant message, or does not exist.
        // ChatAdapter2 looks at the next item and ChatAdapter at the previous one. Any other
        // adapter treats every chat as last.
        boolean islastConversation;
        if (adapter instanceof ChatAdapter2) {
            int indexOf = adapter.getChats().indexOf(chat);
            // A chat not in the list (index -1), or at its end, counts as last. Example: with two
            // assistant chats sharing one request id, the first has a matching next neighbour and
            // is not last, while the second has no neighbour and is.
            if (indexOf != -1 && indexOf < adapter.getChats().size() - 1) {
                Chat chat1 = (Chat) adapter.getChats().get(indexOf + 1);
                islastConversation = !Intrinsics.areEqual(chat1.getClientRequestId(), chat.getClientRequestId()) || !chat1.isAssistant();
            } else {
                islastConversation = true;
            }
        } else if (adapter instanceof ChatAdapter) {
            int indexOf = adapter.getChats().indexOf(chat);
            // Index 0 and an absent chat (-1) both fail the index > 0 test and count as last.
            if (indexOf > 0) {
                Chat chat1 = (Chat) adapter.getChats().get(indexOf - 1);
                islastConversation = !Intrinsics.areEqual(chat1.getClientRequestId(), chat.getClientRequestId()) || !chat1.isAssistant();
            } else {
                islastConversation = true;
            }
        } else {
            islastConversation = true;
        }

        // The feedback buttons and the time show only on a finished chat that ends its group.
        // Otherwise the time becomes INVISIBLE and keeps its space, while the other views become
        // GONE.
        if (chat.getFinished() && islastConversation) {
            binding.imgLikeFeedback.setVisibility(View.VISIBLE);
            binding.imgDislikeFeedback.setVisibility(View.VISIBLE);
            binding.botTimeText.setVisibility(View.VISIBLE);

            boolean isLastItemForReload;
            // Reload needs an assistant chat whose id equals the id of the final item: the last
            // list entry for ChatAdapter2, the first for ChatAdapter, and none for other adapters.
            // An empty list gives a null id, which matches only a chat whose id is also null.
            if (adapter instanceof ChatAdapter2) {
                Chat lastItem = (Chat) CollectionsKt.lastOrNull(adapter.getChats());
                String lastItemId = lastItem != null ? lastItem.getId() : null;
                isLastItemForReload = Intrinsics.areEqual(lastItemId, chat.getId());
            } else if (adapter instanceof ChatAdapter) {
                Chat lastItem = (Chat) CollectionsKt.firstOrNull(adapter.getChats());
                String lastItemId = lastItem != null ? lastItem.getId() : null;
                isLastItemForReload = Intrinsics.areEqual(lastItemId, chat.getId());
            } else {
                isLastItemForReload = false;
            }

            binding.reload.setVisibility(chat.isAssistant() && isLastItemForReload ? View.VISIBLE : View.GONE);
        } else {
            binding.imgLikeFeedback.setVisibility(View.GONE);
            binding.imgDislikeFeedback.setVisibility(View.GONE);
            binding.reload.setVisibility(View.GONE);
            binding.botTimeText.setVisibility(View.INVISIBLE);
        }

        // Backgrounds and the badge are reset to their defaults first, so a reused holder drops
        // earlier feedback state before the status is applied.
        binding.imgDislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
        binding.imgLikeFeedback.setBackgroundResource(R.drawable.shape_like);
        binding.textImageBadge.setVisibility(View.GONE);

        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            // Status matching is exact and case-sensitive. Like highlights the like button,
            // DisLike highlights dislike and may show the badge, and any other status, or null,
            // keeps the defaults.
            if (Intrinsics.areEqual(status, "Like")) {
                binding.imgLikeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                binding.imgDislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                binding.textImageBadge.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(status, "DisLike")) {
                binding.imgDislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                binding.imgLikeFeedback.setBackgroundResource(R.drawable.shape_like);
                Feedback feedback1 = chat.getFeedback();
                String badgeMessage = feedback1 != null ? feedback1.getBadgeMessage() : null;
                // The badge appears only for a non-empty badge message, whose text is then set on
                // it.
                if (badgeMessage == null || badgeMessage.length() == 0) {
                    binding.textImageBadge.setVisibility(View.GONE);
                } else {
                    binding.textImageBadge.setVisibility(View.VISIBLE);
                    Feedback feedback2 = chat.getFeedback();
                    binding.textImageBadge.setText(feedback2 != null ? feedback2.getBadgeMessage() : null);
                }
            }
        }

        // The time is read in milliseconds in the default time zone. Both fields are zero-padded
        // to two digits; for example, 7 becomes 07 and 15 stays 15.
        long time = chat.getTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        String hour = String.valueOf(instance.get(11));
        String minute = String.valueOf(instance.get(12));
        if (hour.length() == 1) {
            hour = "0".concat(hour);
        }
        if (minute.length() == 1) {
            minute = "0".concat(minute);
        }
        binding.botTimeText.setText(minute + " : " + hour);

        // Each feedback listener gets the chat, the position and a distinct last argument: 0 for
        // dislike and 1 for like. The reload listener gets the position and this holder.
        binding.imgDislikeFeedback.setOnClickListener(new FeedbackClickListener(this, chat, position, 0));
        binding.imgLikeFeedback.setOnClickListener(new FeedbackClickListener(this, chat, position, 1));
        binding.reload.setOnClickListener(new ReloadClickListener(position, 0, this));

        // Long clicks on the image and on the root both go to ChatLongClickListener2 with the
        // holder, told apart by 0 and 1.
        if (longClickEnabled) {
            image.setOnLongClickListener(new ChatLongClickListener2(this, holder, 0));
            binding.root.setOnLongClickListener(new ChatLongClickListener2(this, holder, 1));
        }
        // The root click goes to ClickRouter, the same router type the play button uses, here
        // given the holder instead of the chat.
        binding.root.setOnClickListener(new ClickRouter(this, 21, holder));
    }
}
