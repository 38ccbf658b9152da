/*
 * Binds one chat message into a card: its markdown text, play button, time, copy, like, dislike
 * and reload buttons, and a paged product list. The constructor looks up the child views once and
 * builds the product RecyclerView. bind then resets every piece of per-chat state before filling
 * it, because the same holder is bound to different chats in turn. Products come either from the
 * chat itself or from a coroutine started by loadChatVoice, whose Job is kept so that each new
 * bind or load cancels the previous one. updatePageInfo sets the paging arrows from the current
 * page and the total page count.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.Feedback;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;

public final class ChatItemHolder extends BaseViewHolder {
    public Chat currentChat;
    /**
     * Job of the running product load, if any; it is cancelled before a new bind or load so that a
     * load for an earlier chat does not keep running.
     */
    public Job loadJob;
    public final VoicePlaybackAdapter adapter;
    public final Activity activity;
    public final MainViewModel mainViewModel;
    public final MusicPlayerViewModel playerViewModel;
    public final ChatItemViews views;
    public final ProductAdapter productAdapter;

    public ChatItemHolder(View view, VoicePlaybackAdapter baseAdapter, FragmentActivity activity, MainViewModel mainViewModel, MusicPlayerViewModel playerViewModel) {
        super(view);
        Intrinsics.checkNotNullParameter(baseAdapter, "baseAdapter");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(playerViewModel, "playerViewModel");

        adapter = baseAdapter;
        this.activity = activity;
        this.mainViewModel = mainViewModel;
        this.playerViewModel = playerViewModel;

        // Looks up every required child view; missingId holds the one that was not found
        int missingId;
        // Each lookup records its id first, so breaking out of the block leaves missingId naming
        // the first absent view. listLay, title_product and view3 are only checked for presence
        // and are not kept.
        bindViews:
        {
            missingId = R.id.bot_play;
            AppCompatImageView botPlay = (AppCompatImageView) SupportUtils.findChildViewById(view, R.id.bot_play);
            if (botPlay == null) {
                break bindViews;
            }
            missingId = R.id.bot_text;
            TextView botText = (TextView) SupportUtils.findChildViewById(view, R.id.bot_text);
            if (botText == null) {
                break bindViews;
            }
            missingId = R.id.bot_time_text;
            TextView botTimeText = (TextView) SupportUtils.findChildViewById(view, R.id.bot_time_text);
            if (botTimeText == null) {
                break bindViews;
            }
            missingId = R.id.copy;
            ImageView copy = (ImageView) SupportUtils.findChildViewById(view, R.id.copy);
            if (copy == null) {
                break bindViews;
            }
            missingId = R.id.forward;
            ImageView forward = (ImageView) SupportUtils.findChildViewById(view, R.id.forward);
            if (forward == null) {
                break bindViews;
            }
            missingId = R.id.list;
            RecyclerView list = (RecyclerView) SupportUtils.findChildViewById(view, R.id.list);
            if (list == null) {
                break bindViews;
            }
            missingId = R.id.listLay;
            if ((ConstraintLayout) SupportUtils.findChildViewById(view, R.id.listLay) == null) {
                break bindViews;
            }
            missingId = R.id.previous;
            ImageView previous = (ImageView) SupportUtils.findChildViewById(view, R.id.previous);
            if (previous == null) {
                break bindViews;
            }
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) SupportUtils.findChildViewById(view, R.id.progress_bar);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.reload;
            ImageView reload = (ImageView) SupportUtils.findChildViewById(view, R.id.reload);
            if (reload == null) {
                break bindViews;
            }
            missingId = R.id.text_dislike_feedback;
            ImageView dislikeFeedback = (ImageView) SupportUtils.findChildViewById(view, R.id.text_dislike_feedback);
            if (dislikeFeedback == null) {
                break bindViews;
            }
            missingId = R.id.text_like_feedback;
            ImageView likeFeedback = (ImageView) SupportUtils.findChildViewById(view, R.id.text_like_feedback);
            if (likeFeedback == null) {
                break bindViews;
            }
            missingId = R.id.title_product;
            if ((TextView) SupportUtils.findChildViewById(view, R.id.title_product) == null) {
                break bindViews;
            }
            missingId = R.id.title_screen;
            TextView titleScreen = (TextView) SupportUtils.findChildViewById(view, R.id.title_screen);
            if (titleScreen == null) {
                break bindViews;
            }
            missingId = R.id.view3;
            if (SupportUtils.findChildViewById(view, R.id.view3) == null) {
                break bindViews;
            }

            // Reached only when every lookup succeeded; the root view itself must be a
            // MaterialCardView, or this cast fails.
            MaterialCardView root = (MaterialCardView) view;
            ChatItemViews binding = new ChatItemViews(0);
            binding.botPlay = botPlay;
            binding.botText = botText;
            binding.botTimeText = botTimeText;
            binding.copy = copy;
            binding.forward = forward;
            binding.list = list;
            binding.previous = previous;
            binding.progressBar = progressBar;
            binding.reload = reload;
            binding.dislikeFeedback = dislikeFeedback;
            binding.likeFeedback = likeFeedback;
            binding.titleScreen = titleScreen;
            views = binding;

            // The product list gets its own adapter and a LinearLayoutManager, and nested
            // scrolling is turned off for it.
            productAdapter = new ProductAdapter(activity);
            list.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            list.setAdapter(productAdapter);
            list.setNestedScrollingEnabled(false);
            // Returning here skips the throw below, which can only be reached through a break.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void bind(Chat chat) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        currentChat = chat;

        // A load started for a previously bound chat is cancelled before this chat's state is
        // drawn.
        Job anon = loadJob;
        if (anon != null) {
            anon.cancel(null);
        }

        // A missing page number defaults to 1, so it is never null when updatePageInfo reads it
        // below.
        if (chat.getPageNumber() == null) {
            chat.setPageNumber(Integer.valueOf(1));
        }

        ((TextView) views.titleScreen).setText("");
        // The paging title, progress bar, arrows and product list are cleared first, so nothing
        // from the previous chat survives if this chat has no products.
        ProgressBar progressBar = (ProgressBar) views.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        ImageView previous = (ImageView) views.previous;
        previous.setEnabled(false);
        ImageView forward = (ImageView) views.forward;
        forward.setEnabled(false);
        ArrayList newList = new ArrayList();
        productAdapter.items = newList;
        productAdapter.refresh();

        AppCompatImageView botPlay = (AppCompatImageView) views.botPlay;
        // && binds tighter than ||, so this branch runs when this chat is pending while the player
        // plays, or when this holder's position is the playing one. Inside it, the pause icon is
        // shown only while VoicePlayer.playing is true, so a stopped player always shows the play
        // icon.
        if (Intrinsics.areEqual(adapter.pendingChatId, chat.getId()) && VoicePlayer.playing || getPosition() == adapter.playingPosition) {
            if (VoicePlayer.playing) {
                botPlay.setImageResource(R.drawable.ic_mute_pause);
            } else {
                botPlay.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            botPlay.setImageResource(R.drawable.ic_volume_play);
        }

        // Text and play-button visibility are set only for assistant messages; for other chats
        // they are left as they were.
        if (chat.isAssistant()) {
            String text = chat.getText();
            if (text != null) {
                // Each of the escaped bracket and parenthesis patterns is replaced with "$$"
                // before the text is rendered as markdown.
                String cleaned = NumberParser.replaceAll(NumberParser.replaceAll(NumberParser.replaceAll(NumberParser.replaceAll(text, "\\[", "$$"), "\\]", "$$"), "\\(", "$$"), "\\)", "$$");
                MarkwonBuilder builder = MarkdownTextRenderer.create(AppState.getAppContext());
                TextView botText = (TextView) views.botText;
                float textSize = botText.getTextSize();
                // Heading sizes are scaled from the bot text view's current text size.
                builder.addPlugin(new HeadingSizePlugin(textSize));
                Context context = AppState.getAppContext();
                builder.addPlugin(new ContextPlugin(context));
                AddEntryAction addEntryAction = AddEntryAction.createDefault();
                builder.addPlugin(addEntryAction);
                AddEntryAction addEntry = new AddEntryAction(7);
                builder.addPlugin(addEntry);
                builder.build().setMarkdown(botText, cleaned);
            }
            Collection voices = chat.getVoices();

            // The play button is shown when voices has at least one entry or, failing that, when
            // the single voice string is non-empty; otherwise it is hidden.
            if (voices == null || voices.isEmpty()) {
                String voice = chat.getVoice();
                if (voice == null || voice.length() == 0) {
                    botPlay.setVisibility(View.GONE);
                } else {
                    botPlay.setVisibility(View.VISIBLE);
                }
            } else {
                botPlay.setVisibility(View.VISIBLE);
            }
        }

        long time = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String hourStr = String.valueOf(calendar.get(11));
        String minStr = String.valueOf(calendar.get(12));
        // Hour and minute are zero-padded to two characters, so 7 becomes "07" while 12 stays as
        // it is.
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        if (minStr.length() == 1) {
            minStr = "0" + minStr;
        }
        String timeText = PathBuilder2.join(minStr, " : ", hourStr);
        TextView botTimeText = (TextView) views.botTimeText;
        botTimeText.setText(timeText);
        botPlay.setOnClickListener(new ChatActionListener2(this, chat, 0));
        ImageView copy = (ImageView) views.copy;
        copy.setOnClickListener(new ChatItemClickListener(this, 0));

        boolean showButtons;
        // showButtons is false only when, in list order, the chat is followed by another assistant
        // message with the same client request id; ChatAdapter2 checks the next item. Example: two
        // assistant replies A and B to request r, in that order, hide the buttons on A and show
        // them on B. A chat that indexOf cannot find, or the last chat, shows them.
        if (adapter instanceof ChatAdapter2) {
            int index = adapter.getChats().indexOf(chat);
            if (index != -1 && index < adapter.getChats().size() - 1) {
                int nextIndex = index + 1;
                Chat nextChat = (Chat) adapter.getChats().get(nextIndex);
                showButtons = !Intrinsics.areEqual(nextChat.getClientRequestId(), chat.getClientRequestId()) || !nextChat.isAssistant();
            } else {
                showButtons = true;
            }
        } else if (adapter instanceof ChatAdapter) {
            int index = adapter.getChats().indexOf(chat);
            if (index > 0) {
                int prevIndex = index - 1;
                Chat prevChat = (Chat) adapter.getChats().get(prevIndex);
                showButtons = !Intrinsics.areEqual(prevChat.getClientRequestId(), chat.getClientRequestId()) || !prevChat.isAssistant();
            } else {
                showButtons = true;
            }
        } else {
            showButtons = true;
        }

        boolean isLastAssistant;
        int visibility;
        boolean showForUser;
        // Time, copy, like and dislike appear only once the chat is finished and no sibling reply
        // to the same request follows it.
        if (chat.getFinished() && showButtons) {
            showForUser = true;
        } else {
            showForUser = false;
        }

        if (showForUser) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        ImageView likeFeedback = (ImageView) views.likeFeedback;
        ImageView dislikeFeedback = (ImageView) views.dislikeFeedback;
        botTimeText.setVisibility(visibility);
        copy.setVisibility(visibility);
        likeFeedback.setVisibility(visibility);
        dislikeFeedback.setVisibility(visibility);

        boolean isLast;
        // The chat counted as last is the last item under ChatAdapter2 and the first item under
        // ChatAdapter, matched by id. Any other adapter never has a last chat, so its reload
        // button stays hidden.
        if (adapter instanceof ChatAdapter2) {
            Chat lastChat = (Chat) CollectionsKt.lastOrNull(adapter.getChats());
            isLast = Intrinsics.areEqual(lastChat != null ? lastChat.getId() : null, chat.getId());
        } else if (adapter instanceof ChatAdapter) {
            Chat lastChat = (Chat) CollectionsKt.firstOrNull(adapter.getChats());
            isLast = Intrinsics.areEqual(lastChat != null ? lastChat.getId() : null, chat.getId());
        } else {
            isLast = false;
        }

        // Reload is offered only on that last chat, and only when it is an assistant message whose
        // buttons are visible.
        if (chat.isAssistant() && isLast && showForUser) {
            isLastAssistant = true;
        } else {
            isLastAssistant = false;
        }

        ImageView reload = (ImageView) views.reload;
        reload.setVisibility(isLastAssistant ? View.VISIBLE : View.GONE);
        reload.setOnClickListener(new ChatItemClickListener(this, 1));
        dislikeFeedback.setOnClickListener(new ChatActionListener2(this, chat, 1));
        likeFeedback.setOnClickListener(new ChatActionListener2(this, chat, 2));
        // Both backgrounds are reset before feedback is applied; otherwise a previous chat's
        // highlight would remain on this holder.
        dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
        likeFeedback.setBackgroundResource(R.drawable.shape_like);

        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            // A "Like" status highlights the like button, the one other matching status highlights
            // dislike, and any other value leaves both plain.
            if (Intrinsics.areEqual(status, "Like")) {
                likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            } else if (Intrinsics.areEqual(status, "")) {
                dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                likeFeedback.setBackgroundResource(R.drawable.shape_like);
            }
        }

        Collection productData = chat.getProductData();
        // Products carried by the chat are copied into a fresh list for the adapter and paged from
        // its stored page number; when there are none, loadChatVoice fetches them instead.
        if (productData != null && !productData.isEmpty()) {
            List data = chat.getProductData();
            Intrinsics.checkNotNull(data);
            ArrayList list = new ArrayList((Collection) data);
            productAdapter.items = list;
            productAdapter.refresh();
            Integer pageNum = chat.getPageNumber();
            Intrinsics.checkNotNull(pageNum);
            int page = pageNum.intValue();
            updatePageInfo(chat.getTotalPages(), page);
            productAdapter.clickListener = new TicketItemListener(this);
        } else {
            loadChatVoice(chat);
        }

        // Paging-arrow listeners are attached for every chat; updatePageInfo decides whether the
        // arrows are enabled.
        previous.setOnClickListener(new ChatActionListener2(chat, this, 3));
        forward.setOnClickListener(new ChatActionListener2(chat, this, 4));
    }

    /**
     * Cancels any running load, launches ChatProductLoader for this chat on a scope built from the
     * IO dispatcher, and keeps its Job so that the next bind or load can cancel it.
     */
    public final void loadChatVoice(Chat chat) {
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        DefaultScheduler dispatcher = Dispatchers.main;
        Job anon = AppUtils.startCoroutine(StateFlowFactory.create(IoDispatcher.dispatcher), null, null, new ChatProductLoader(null, this, chat), 3);
        loadJob = anon;
    }

    /**
     * Shows the title and both arrows. Previous is enabled only after page 1. Forward is disabled
     * once currentPage reaches a known total and stays enabled when the total is null. Example:
     * page 3 with a total of 3 gives previous enabled and black, and forward disabled and grey.
     */
    public final void updatePageInfo(Integer totalPages, int currentPage) {
        TextView titleScreen = (TextView) views.titleScreen;
        ImageView previous = (ImageView) views.previous;
        ImageView forward = (ImageView) views.forward;
        titleScreen.setVisibility(View.VISIBLE);
        previous.setVisibility(View.VISIBLE);
        forward.setVisibility(View.VISIBLE);

        // Without a total, only the current page number is shown.
        if (totalPages == null) {
            titleScreen.setText(currentPage + "");
        } else {
            titleScreen.setText(currentPage + "" + totalPages);
        }

        if (currentPage > 1) {
            previous.setEnabled(true);
            previous.setImageTintList(ColorHelper.getColorStateList(activity, R.color.black));
        } else {
            previous.setEnabled(false);
            previous.setImageTintList(ColorHelper.getColorStateList(activity, R.color.gray_light_re_design));
        }

        if (totalPages != null && currentPage >= totalPages.intValue()) {
            forward.setEnabled(false);
            forward.setImageTintList(ColorHelper.getColorStateList(activity, R.color.gray_light_re_design));
        } else {
            forward.setEnabled(true);
            forward.setImageTintList(ColorHelper.getColorStateList(activity, R.color.black));
        }
    }
}
