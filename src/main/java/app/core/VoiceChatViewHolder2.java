/*
 * Binds one chat message to a card in a chat list. The card shows voice playback controls, copy,
 * reload, like and dislike actions, markdown text and a paged list of ticket items. The
 * constructor looks up every required child view, fails at once if any is missing, and wires the
 * inner RecyclerView to a TicketAdapter. bind sets each per-chat part of the view from the Chat
 * and from its owning VoicePlaybackAdapter's list. It then either shows cached ticket data through
 * updatePageIndicator or starts loadTicketData, which keeps its coroutine in playbackJob so that a
 * later load cancels the earlier one.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.Feedback;
import com.ixnevia.zigap.model.ticket.TicketItem;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.Job;

public final class VoiceChatViewHolder2 extends BaseViewHolder {
    public final Activity activity;
    public final VoicePlaybackAdapter adapter;
    public final ChatViewBinding binding;
    /**
     * The chat most recently passed to bind.
     */
    public Chat currentChat;
    /**
     * Job of the latest ticket load; each loadTicketData call replaces it.
     */
    public Job playbackJob;
    public final MainViewModel mainViewModel;
    public final MusicPlayerViewModel playerViewModel;
    public final TicketAdapter ticketAdapter;

    /**
     * Looks up each child view in a fixed order and sets viewId before each lookup, so a missing
     * view is the one named in the NullPointerException. The listLay, title_ticket and view3 views
     * must exist but are not stored in the binding.
     */
    public VoiceChatViewHolder2(View view, VoicePlaybackAdapter voicePlaybackAdapter, androidx.fragment.app.FragmentActivity tVar, MainViewModel mainViewModel, MusicPlayerViewModel musicPlayerViewModel) {
        super(view);
        ChatViewBinding chatViewBinding;
        Intrinsics.checkNotNullParameter(voicePlaybackAdapter, "baseAdapter");
        Intrinsics.checkNotNullParameter(tVar, "context");
        Intrinsics.checkNotNullParameter(musicPlayerViewModel, "playerViewModel");
        this.adapter = voicePlaybackAdapter;
        this.activity = tVar;
        this.mainViewModel = mainViewModel;
        this.playerViewModel = musicPlayerViewModel;
        int viewId = R.id.bot_play;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.bot_play);
        if (appCompatImageView != null) {
            viewId = R.id.bot_text;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.bot_text);
            if (textView != null) {
                viewId = R.id.bot_time_text;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.bot_time_text);
                if (textView2 != null) {
                    viewId = R.id.copy;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.copy);
                    if (imageView != null) {
                        viewId = R.id.forward;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.forward);
                        if (imageView2 != null) {
                            viewId = R.id.list;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.list);
                            if (recyclerView != null) {
                                viewId = R.id.listLay;
                                if (((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.listLay)) != null) {
                                    viewId = R.id.previous;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.previous);
                                    if (imageView3 != null) {
                                        viewId = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_bar);
                                        if (progressBar != null) {
                                            viewId = R.id.reload;
                                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, R.id.reload);
                                            if (imageView4 != null) {
                                                viewId = R.id.text_dislike_feedback;
                                                ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(view, R.id.text_dislike_feedback);
                                                if (imageView5 != null) {
                                                    viewId = R.id.text_like_feedback;
                                                    ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(view, R.id.text_like_feedback);
                                                    if (imageView6 != null) {
                                                        viewId = R.id.title_screen;
                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.title_screen);
                                                        if (textView3 != null) {
                                                            viewId = R.id.title_ticket;
                                                            if (((TextView) ViewFinder.findChildViewById(view, R.id.title_ticket)) != null) {
                                                                viewId = R.id.view3;
                                                                if (ViewFinder.findChildViewById(view, R.id.view3) != null) {
                                                                    // The root view itself must be a MaterialCardView,
                                                                    // or this cast throws ClassCastException.
                                                                    MaterialCardView materialCardView = (MaterialCardView) view;
                                                                    chatViewBinding = new ChatViewBinding();
                                                                    chatViewBinding.botPlay = appCompatImageView;
                                                                    chatViewBinding.botText = textView;
                                                                    chatViewBinding.botTimeText = textView2;
                                                                    chatViewBinding.copy = imageView;
                                                                    chatViewBinding.forward = imageView2;
                                                                    chatViewBinding.previous = imageView3;
                                                                    chatViewBinding.progressBar = progressBar;
                                                                    chatViewBinding.reload = imageView4;
                                                                    chatViewBinding.dislikeFeedback = imageView5;
                                                                    chatViewBinding.likeFeedback = imageView6;
                                                                    chatViewBinding.titleScreen = textView3;
                                                                    this.binding = chatViewBinding;
                                                                    this.ticketAdapter = new TicketAdapter(tVar);
                                                                    // Ticket item events go back to this holder through
                                                                    // CallbackAdapter with kind 9.
                                                                    this.ticketAdapter.listener = new CallbackAdapter(9, this);
                                                                    // Vertical orientation with reverse layout on, so
                                                                    // the adapter's first ticket is laid out at the
                                                                    // bottom.
                                                                    recyclerView.setLayoutManager(new LinearLayoutManager(tVar, 1, true));
                                                                    recyclerView.setAdapter(this.ticketAdapter);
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
        // Reached only when a lookup failed, and viewId still holds the ID of that view.
        String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(strConcat);
    }

    /**
     * Cancels any running load before starting a new one, so this holder keeps at most one live
     * job. The new job runs TicketLoadCoroutine for chat on a scope built from
     * DispatcherProvider.dispatcher.
     */
    public final void loadTicketData(Chat chat) {
        Job job = this.playbackJob;
        if (job != null) {
            job.cancel(null);
        }
        this.playbackJob = CoroutineBuilders.launch(ScopeFactory.createScope(DispatcherProvider.dispatcher), null, null, new TicketLoadCoroutine(null, this, chat), 3);
    }

    /**
     * Shows the title and both arrows, and adds num to the page label as the total when num is
     * non-null and non-zero. Example: num 3 with page 3 gives an enabled previous arrow and a
     * disabled forward arrow, and a null num leaves forward enabled. With num 0 the label shows no
     * total, yet forward is still disabled because page 1 already meets 1 >= 0.
     */
    public final void updatePageIndicator(Integer num, int page) {
        ((TextView) this.binding.titleScreen).setVisibility(0);
        ((ImageView) this.binding.previous).setVisibility(0);
        ((ImageView) this.binding.forward).setVisibility(0);
        if (num == null || num.intValue() == 0) {
            ((TextView) this.binding.titleScreen).setText("صفحه " + page);
        } else {
            ((TextView) this.binding.titleScreen).setText("صفحه " + page + " از " + num);
        }
        // Previous is enabled only past page 1; a black tint marks an enabled arrow and the light
        // gray tint marks a disabled one.
        if (page > 1) {
            ((ImageView) this.binding.previous).setEnabled(true);
            ((ImageView) this.binding.previous).setImageTintList(ColorResources.getColorStateList(this.activity, R.color.black));
        } else {
            ((ImageView) this.binding.previous).setEnabled(false);
            ((ImageView) this.binding.previous).setImageTintList(ColorResources.getColorStateList(this.activity, R.color.gray_light_re_design));
        }
        if (num != null && page >= num.intValue()) {
            ((ImageView) this.binding.forward).setEnabled(false);
            ((ImageView) this.binding.forward).setImageTintList(ColorResources.getColorStateList(this.activity, R.color.gray_light_re_design));
        } else {
            ((ImageView) this.binding.forward).setEnabled(true);
            ((ImageView) this.binding.forward).setImageTintList(ColorResources.getColorStateList(this.activity, R.color.black));
        }
    }

    public final void bind(Chat chat) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        // After storing the chat, bind blanks the title, hides the progress bar (8 is GONE) and
        // disables both arrows, so nothing from an earlier bind stays shown until
        // updatePageIndicator runs.
        this.currentChat = chat;
        // Missing page numbers default to 1; the ticket branch below relies on this when it
        // unboxes the page number.
        if (chat.getPageNumber() == null) {
            chat.setPageNumber(1);
        }
        ((TextView) this.binding.titleScreen).setText("");
        ((ProgressBar) this.binding.progressBar).setVisibility(8);
        ((ImageView) this.binding.previous).setEnabled(false);
        ((ImageView) this.binding.forward).setEnabled(false);
        boolean zH = Intrinsics.areEqual(this.adapter.pendingChatId, chat.getId());
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.botPlay;
        // Shows the pause icon only while VoicePlayer.playing is true and either this chat is the
        // adapter's pending one or f() equals the adapter's playingPosition; in every other case
        // it shows the play icon.
        if (zH && VoicePlayer.playing || f() == this.adapter.playingPosition) {
            if (VoicePlayer.playing) {
                appCompatImageView.setImageResource(R.drawable.ic_mute_pause);
            } else {
                appCompatImageView.setImageResource(R.drawable.ic_volume_play);
            }
        } else {
            appCompatImageView.setImageResource(R.drawable.ic_volume_play);
        }
        // Assistant text is rendered as markdown through a Markwon instance built on each bind.
        // Its heading and drawable plugins are sized from the text view's current text size.
        if (chat.isAssistant()) {
            String text = chat.getText();
            if (text != null) {
                MarkwonBuilder builder = MarkdownTextRenderer.builder(AppState.getAppContext());
                TextView textView = (TextView) this.binding.botText;
                builder.usePlugin(new HeadingSizePlugin(textView.getTextSize()));
                builder.usePlugin(new ContextPlugin(AppState.getAppContext()));
                builder.usePlugin(PipelineConfigurator.createDefault());
                float textSize = textView.getTextSize();
                MarkwonConfigBuilder configBuilder = new MarkwonConfigBuilder(new TextSizeConfig(textSize));
                configBuilder.enabled = true;
                builder.usePlugin(new DrawablesPlugin(new Callback2(configBuilder)));
                builder.usePlugin(AddEntryAction.createDefault());
                builder.usePlugin(new AddEntryAction(7));
                MarkwonImpl markwonImplBuild = builder.build();
                // Rewrites the escaped bracket and parenthesis delimiters to $$ before setMarkdown
                // renders the text.
                String strF0 = NumberParser.replace(NumberParser.replace(NumberParser.replace(NumberParser.replace(text, "\\[", "$$"), "\\]", "$$"), "\\(", "$$"), "\\)", "$$");
                markwonImplBuild.setMarkdown(textView, strF0);
            }
        }
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. Each is padded to two digits, and
        // PathBuilder2.concat receives the minute first, so 9:05 yields the parts 05, " : " and
        // 09.
        long time = chat.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String string = String.valueOf(calendar.get(11));
        String string2 = String.valueOf(calendar.get(12));
        if (string.length() == 1) {
            string = "0".concat(string);
        }
        if (string2.length() == 1) {
            string2 = "0".concat(string2);
        }
        ((TextView) this.binding.botTimeText).setText(PathBuilder2.concat(string2, " : ", string));
        appCompatImageView.setOnClickListener(new ChatActionListener(this, chat, 0));
        VoicePlaybackAdapter voicePlaybackAdapter = this.adapter;
        boolean zH2;
        // zH2 is true when this chat's id matches the last chat of a ChatAdapter2 list or the
        // first chat of a ChatAdapter list; it is false for any other adapter type.
        if (voicePlaybackAdapter instanceof ChatAdapter2) {
            Chat lastChat = (Chat) CollectionUtils.lastOrNull(voicePlaybackAdapter.getChats());
            zH2 = Intrinsics.areEqual(lastChat != null ? lastChat.getId() : null, chat.getId());
        } else if (voicePlaybackAdapter instanceof ChatAdapter) {
            Chat firstChat = (Chat) CollectionUtils.firstOrNull(voicePlaybackAdapter.getChats());
            zH2 = Intrinsics.areEqual(firstChat != null ? firstChat.getId() : null, chat.getId());
        } else {
            zH2 = false;
        }
        // Whether no assistant reply of the same request follows this one in the list's order.
        boolean z = true;
        // ChatAdapter2 checks the next entry and ChatAdapter checks the previous one; a chat that
        // is missing from the list or sits at its edge keeps z true.
        if (voicePlaybackAdapter instanceof ChatAdapter2) {
            int iIndexOf = voicePlaybackAdapter.getChats().indexOf(chat);
            if (iIndexOf != -1 && iIndexOf < voicePlaybackAdapter.getChats().size() - 1) {
                Chat chat2 = (Chat) voicePlaybackAdapter.getChats().get(iIndexOf + 1);
                if (Intrinsics.areEqual(chat2.getClientRequestId(), chat.getClientRequestId()) && chat2.isAssistant()) {
                    z = false;
                }
            }
        } else if (voicePlaybackAdapter instanceof ChatAdapter) {
            int iIndexOf2 = voicePlaybackAdapter.getChats().indexOf(chat);
            if (iIndexOf2 > 0) {
                Chat chat3 = (Chat) voicePlaybackAdapter.getChats().get(iIndexOf2 - 1);
                if (Intrinsics.areEqual(chat3.getClientRequestId(), chat.getClientRequestId()) && chat3.isAssistant()) {
                    z = false;
                }
            }
        }
        // z2 holds when the chat is finished and no matching reply follows it. It shows or hides
        // the time, copy and feedback views (0 is VISIBLE, 8 is GONE), and reload additionally
        // needs an assistant chat and zH2.
        boolean z2 = chat.getFinished() && z;
        int visibility = z2 ? 0 : 8;
        Collection<ChatVoiceItem> voices = chat.getVoices();
        // The play button is hidden only when the chat has no voice items, no voice string and z2
        // holds, so an unfinished chat always keeps it visible.
        if (voices == null || voices.isEmpty()) {
            String voice = chat.getVoice();
            if ((voice == null || voice.length() == 0) && z2) {
                appCompatImageView.setVisibility(8);
            } else {
                appCompatImageView.setVisibility(0);
            }
        } else {
            appCompatImageView.setVisibility(0);
        }
        ((TextView) this.binding.botTimeText).setVisibility(visibility);
        ((ImageView) this.binding.copy).setVisibility(visibility);
        ((ImageView) this.binding.likeFeedback).setVisibility(visibility);
        ((ImageView) this.binding.dislikeFeedback).setVisibility(visibility);
        ((ImageView) this.binding.reload).setVisibility((!chat.isAssistant() || !zH2 || !z2) ? 8 : 0);
        ((ImageView) this.binding.dislikeFeedback).setOnClickListener(new ChatActionListener(this, chat, 1));
        ((ImageView) this.binding.likeFeedback).setOnClickListener(new ChatActionListener(this, chat, 2));
        ((ImageView) this.binding.copy).setOnClickListener(new ChatButtonListener(this, 0));
        ((ImageView) this.binding.reload).setOnClickListener(new ChatButtonListener(this, 1));
        ((ImageView) this.binding.dislikeFeedback).setBackgroundResource(R.drawable.shape_dislike);
        ((ImageView) this.binding.likeFeedback).setBackgroundResource(R.drawable.shape_like);
        // Both feedback backgrounds were reset to their plain shapes just above. An exact "Like"
        // or "DisLike" status switches one of them to its orange shape, and any other status
        // leaves both plain.
        Feedback feedback = chat.getFeedback();
        if (feedback != null) {
            String status = feedback.getStatus();
            if (Intrinsics.areEqual(status, "Like")) {
                ((ImageView) this.binding.likeFeedback).setBackgroundResource(R.drawable.shape_like_orange);
                ((ImageView) this.binding.dislikeFeedback).setBackgroundResource(R.drawable.shape_dislike);
            } else if (Intrinsics.areEqual(status, "DisLike")) {
                ((ImageView) this.binding.dislikeFeedback).setBackgroundResource(R.drawable.shape_dislike_orange);
                ((ImageView) this.binding.likeFeedback).setBackgroundResource(R.drawable.shape_like);
            }
        }
        // Without cached ticket data the tickets load asynchronously. With cached data, the list
        // goes straight into ticketAdapter and the page indicator is updated from getTotalPages
        // and the page number. The arrow click listeners (ChatActionListener kinds 3 and 4) are
        // set after either branch.
        Collection<TicketItem> ticketData = chat.getTicketData();
        if (ticketData == null || ticketData.isEmpty()) {
            loadTicketData(chat);
        } else {
            List<TicketItem> ticketData2 = chat.getTicketData();
            Intrinsics.checkNotNull(ticketData2);
            TicketAdapter ticketAdapter = this.ticketAdapter;
            ticketAdapter.getClass();
            ticketAdapter.tickets = ticketData2;
            ticketAdapter.refresh();
            Integer pageNumber = chat.getPageNumber();
            Intrinsics.checkNotNull(pageNumber);
            updatePageIndicator(chat.getTotalPages(), pageNumber.intValue());
        }
        ((ImageView) this.binding.previous).setOnClickListener(new ChatActionListener(chat, this, 3));
        ((ImageView) this.binding.forward).setOnClickListener(new ChatActionListener(chat, this, 4));
    }
}
