/*
 * Binds one chat message to a bubble layout and keeps the holder's state in step across
 * RecyclerView rebinds. Assistant messages get formatted Markdown text, a voice button and a
 * call-to-action list; user messages get card-number-formatted text or an inline edit field. bind
 * also ends tracing spans keyed by request id, shows the memory banner, and shows feedback, copy,
 * time and reload controls only on the last message of a request group. ChatAdapter2 treats the
 * end of its chat list as the newest message and ChatAdapter treats the start, so every neighbour
 * and latest-message check is mirrored between the two.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.model.calltoaction.Cta;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Regex;

public final class ChatMessageViewHolder2 extends BaseViewHolder {

   public final ChatBubbleBinding binding;
   public final Context context;
   public final Handler mainHandler;
   public final VoicePlaybackAdapter adapter;
   /**
    * The reveal task posted for an unfinished assistant message; each bind removes it from
    * mainHandler first, so a recycled holder does not keep rendering the previous message.
    */
   public IndexedRunnable pendingBindTask;

   /**
    * Length of chat text already rendered; set to the full raw text length when a different chat
    * is bound or the view is empty, and to the formatted length once the message is finished.
    */
   public int revealedLength = 0;
   public boolean textAnimating = false;
   /**
    * String form of the last bound chat id, compared on each bind to tell a new message from a
    * rebind of the same one.
    */
   public String boundChatId = null;
   /**
    * Reused buffer for the formatted assistant text; it is cleared with setLength(0) before each
    * fill.
    */
   public final StringBuilder textBuilder = new StringBuilder();
   public static final int DEFAULT_INDEX = 0;
   private FieldTextWatcher editTextWatcher;

   public Chat currentChat;
   public final MusicPlayerViewModel playerViewModel;

   /**
    * Markdown renderer obtained through LazyValue and cast to MarkdownTextRenderer at each use.
    */
   public final LazyValue textRenderer;

   public ChatMessageViewHolder2(VoicePlaybackAdapter baseAdapter, MusicPlayerViewModel playerViewModel, Context context, View itemView) {
      super(itemView);
      this.context = context;
      this.adapter = baseAdapter;
      this.playerViewModel = playerViewModel;
      this.binding = ChatBubbleBinding.bind(itemView);
      this.mainHandler = new Handler(Looper.getMainLooper());

      this.textRenderer = new LazyValue(new SwitchTask(8, this));
   }

   /**
    * First masks runs of four groups of four characters (ASCII digits, Persian digits or
    * asterisks) split by whitespace, no-break spaces or hyphens, e.g. "1234 5678-9012 3456", using
    * matchResultPrefix. Newline escapes are turned into real newlines before the two-space step,
    * so they also get the two trailing spaces Markdown reads as a hard line break; the bracket and
    * parenthesis delimiters then become $$.
    */
   public static String formatText(String input) {
      String text1 = new Regex("([0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4})").replace(input, MultiCaseFunctionBridge.matchResultPrefix);
      String text2 = NumberParser.replace(text1, "\\n", "\n");
      String text3 = NumberParser.replace(text2, "/n", "\n");
      String text4 = NumberParser.replace(text3, "\n", "  \n");
      String text5 = NumberParser.replace(text4, "\\[", "$$");
      String text6 = NumberParser.replace(text5, "\\]", "$$");
      String text7 = NumberParser.replace(text6, "\\(", "$$");
      return NumberParser.replace(text7, "\\)", "$$");
   }

   public final void bind(Chat chat, int position, ChatMessageViewHolder2 holder, boolean showCopy, boolean showSave) {
      boolean showTimeAndActions;

      if (showSave) {
         this.binding.ownerContainer.setBackgroundResource(R.drawable.bg_owner_message);
      } else {
         this.binding.ownerContainer.setBackgroundResource(R.drawable.bg_owner_message);
      }

      // Cancelled before textAnimating is reset, so a stale reveal runnable cannot write into this
      // view after it is rebound.
      IndexedRunnable previousTask = this.pendingBindTask;
      if (previousTask != null) {
         this.mainHandler.removeCallbacks(previousTask);
      }
      this.textAnimating = false;
      this.currentChat = chat;
      // Assistant messages with a non-blank client request id are traced under that id; all others
      // fall back to the chat id as a string, which must match the key SpanRegistry stored.
      String requestKey = chat.isAssistant() && chat.getClientRequestId() != null && !StringUtils.isBlank(chat.getClientRequestId())
            ? chat.getClientRequestId()
            : String.valueOf(chat.getId());
      TraceSpan span = SpanRegistry.find(requestKey);
      if (span != null) {
         SpanTracer tracer = BaseApp.tracer;
         TraceContext current = TraceContextStorage.DEFAULT.current();

         // A child span of the request span, parented in the current trace context or ROOT, is
         // started and ended at once to mark this bind with its position.
         TraceSpan activeSpan = tracer
               .spanBuilder("UI Message Bind")
               .setParent(span
                     .storeIn(current == null ? TraceContext.ROOT : current))
               .setAttribute("chat.id", String.valueOf(chat.getId()))
               .setIndex(position)
               .startSpan();

         activeSpan.addEvent("First Frame Drawn");
         activeSpan.end();

         // End the span when the message is fully revealed for AI
         if (chat.isAssistant() && chat.getFinished()) {
            // Removing the span from the registry before ending it means a later bind of the same
            // finished message finds no span and ends nothing twice.
            span.addEvent("Display Complete");
            TraceSpan displaySpan = (TraceSpan) SpanRegistry.spans.remove(requestKey);
            if (displaySpan != null) {
               displaySpan.end();
            }
         }
      }

      // A rebind of the same chat keeps revealedLength; the empty-view case also resets it when
      // the holder lost its text but the chat has some.
      boolean isNewMessage = !Objects.equals(String.valueOf(chat.getId()), this.boundChatId);
      CharSequence tvStr = this.binding.botText.getText();
      boolean tvIsEmpty = tvStr == null || tvStr.length() == 0;
      String chatTxt = chat.getText();
      boolean chatHasText = chatTxt == null || chatTxt.length() == 0 ? false : true;

      if (isNewMessage || tvIsEmpty && chatHasText) {
         String newText = chat.getText();
         this.revealedLength = newText != null ? newText.length() : 0;
         this.boundChatId = String.valueOf(chat.getId());
      }

      // The pause icon shows only while VoicePlayer.playing and either this chat is the adapter's
      // pending one or this position is the playing position; every other case shows the play
      // icon.
      if ((!Objects.equals(this.adapter.pendingChatId, chat.getId()) || !VoicePlayer.playing)
            && position != this.adapter.playingPosition) {
         this.binding.botPlay.setImageResource(R.drawable.ic_volume_play);
      } else if (VoicePlayer.playing) {
         this.binding.botPlay.setImageResource(R.drawable.ic_mute_pause);
      } else {
         this.binding.botPlay.setImageResource(R.drawable.ic_volume_play);
      }

      if (chat.isUpdatedMemory()) {
         this.binding.memoryUpdateContainer.setVisibility(View.VISIBLE);
         // Within 15 seconds of the chat's time the banner contents stay hidden and a runnable is
         // posted for the remainder, e.g. diff 4000 gives a delay of 11000 ms; after that the
         // updated text and click action 0 are shown.
         long diff = System.currentTimeMillis() - chat.getTime();
         if (diff < 15000L) {
            this.binding.memoryUpdateLoader.setVisibility(View.GONE);
            this.binding.memoryUpdatedText.setVisibility(View.GONE);
            this.binding.memoryLogo.setVisibility(View.GONE);
            this.binding.memoryUpdatedDivider.setVisibility(View.GONE);
            this.binding.memoryUpdateContainer.setOnClickListener(null);
            this.mainHandler.postDelayed(new HolderRunnable(this, 0), 15000L - diff);
         } else {
            this.binding.memoryUpdateLoader.cancelAnimation();
            this.binding.memoryUpdateLoader.setVisibility(View.GONE);
            this.binding.memoryLogo.setVisibility(View.VISIBLE);
            this.binding.memoryUpdatedText.setVisibility(View.VISIBLE);
            this.binding.memoryUpdatedDivider.setVisibility(View.VISIBLE);
            this.binding.memoryUpdatedText.setText("حافظه به روز رسانی شد.");
            
            this.binding.memoryUpdateContainer.setOnClickListener(new ChatClickListener(this, 0));
         }
      } else if (chat.isMemoryFull()) {
         // A full memory shows the same banner with its own text and click action 1 instead.
         this.binding.memoryUpdateContainer.setVisibility(View.VISIBLE);
         this.binding.memoryUpdateLoader.setVisibility(View.GONE);
         this.binding.memoryLogo.setVisibility(View.VISIBLE);
         this.binding.memoryUpdatedText.setVisibility(View.VISIBLE);
         this.binding.memoryUpdatedDivider.setVisibility(View.VISIBLE);
         this.binding.memoryUpdatedText.setText("مدیریت حافظه");
         this.binding.memoryUpdateContainer.setOnClickListener(new ChatClickListener(this, 1));
      } else {
         this.binding.memoryUpdateContainer.setVisibility(View.GONE);
      }

      if (chat.isAssistant()) {
         String it = chat.getText();
         if (it != null) {
            String formatted = formatText(it);
            StringBuilder text = this.textBuilder;
            text.setLength(0);
            text.append(formatted);
            // A finished message is rendered whole in one pass, and revealedLength takes the
            // formatted length.
            if (chat.getFinished()) {
               String builtText = text.toString();
               String renderedText = builtText;
               ((MarkdownTextRenderer)this.textRenderer.getValue()).setMarkdown(this.binding.botText, renderedText);
               this.revealedLength = text.length();
            } else {
               // While unfinished, only a fresh bind renders the raw prefix up to revealedLength
               // (formatted again); later text is left to the posted reveal task.
               if (isNewMessage || tvIsEmpty && chatHasText) {
                  String revealedText = it.substring(0, this.revealedLength);
                  String renderedText = formatText(revealedText);
                  ((MarkdownTextRenderer)this.textRenderer.getValue()).setMarkdown(this.binding.botText, renderedText);
               }

               TextView tv = this.binding.botText;
               MarkdownTextRenderer renderer = (MarkdownTextRenderer)this.textRenderer.getValue();
               this.textAnimating = true;
               boolean isLatestByRequestId;
               // True only when this chat is the newest in the list: last element for
               // ChatAdapter2, first for ChatAdapter, never for other adapters.
               if (this.adapter instanceof ChatAdapter2) {
                  Chat lastChat = (Chat) CollectionUtils.lastOrNull(this.adapter.getChats());
                  String targetId = lastChat != null ? lastChat.getId() : null;
                  isLatestByRequestId = Objects.equals(targetId, this.currentChat.getId());
               } else if (this.adapter instanceof ChatAdapter) {
                  Chat firstChat = (Chat) CollectionUtils.firstOrNull(this.adapter.getChats());
                  String targetId = firstChat != null ? firstChat.getId() : null;
                  isLatestByRequestId = Objects.equals(targetId, this.currentChat.getId());
               } else {
                  isLatestByRequestId = false;
               }

               boolean groupedWithNext = false;
               // Find the group's next message (in chronological order)
               if (adapter instanceof ChatAdapter2) {
                  // indexOf relies on Chat equality and gives -1 when the chat is absent, which
                  // leaves groupedWithNext false; the neighbour must be an assistant message with
                  // the same client request id.
                  int index = adapter.getChats().indexOf(currentChat);
                  if (index != -1 && index < adapter.getChats().size() - 1) {
                     Chat nextChat = adapter.getChats().get(index + 1);
                     groupedWithNext = Objects.equals(nextChat.getClientRequestId(), currentChat.getClientRequestId())
                           && nextChat.isAssistant();
                  }
               } else if (adapter instanceof ChatAdapter) {
                  int index = adapter.getChats().indexOf(currentChat);
                  if (index > 0) {
                     Chat prevChat = adapter.getChats().get(index - 1);
                     groupedWithNext = Objects.equals(prevChat.getClientRequestId(), currentChat.getClientRequestId())
                           && prevChat.isAssistant();
                  }
               }

               // The showTimeAndActions block after this branch sets these same buttons again for
               // every message.
               if (groupedWithNext) {
                  binding.likeFeedback.setVisibility(View.GONE);
                  binding.dislikeFeedback.setVisibility(View.GONE);
                  binding.copyButton.setVisibility(View.GONE);
                  binding.reloadButton.setVisibility(View.GONE);
               } else {
                  binding.likeFeedback.setVisibility(View.VISIBLE);
                  binding.dislikeFeedback.setVisibility(View.VISIBLE);
                  binding.copyButton.setVisibility(View.VISIBLE);
                  binding.reloadButton.setVisibility(
                        (currentChat.isAssistant() && isLatestByRequestId) ? View.VISIBLE : View.GONE
                  );
               }
               // The reference is kept so the next bind can remove this task from mainHandler.
               mainHandler.post(pendingBindTask = new IndexedRunnable(this, renderer, tv, 19, false));
            }
         }

         binding.botContainer.setVisibility(View.VISIBLE);
         binding.ownerContainer.setVisibility(View.GONE);

         // Voice is available when there is a voice list or a single voice
         boolean hasVoice = false;
         
         // Check voices (ChatVoiceItem objects) first, then voice (string)
         Collection<ChatVoiceItem> voicesCollection = (Collection<ChatVoiceItem>) chat.getVoices();
         if (voicesCollection != null && !voicesCollection.isEmpty()) {
            hasVoice = true;
         } else if (chat.getVoice() != null && !chat.getVoice().isEmpty()) {
            hasVoice = true;
         }
         
         binding.botPlay.setVisibility(hasVoice ? View.VISIBLE : View.GONE);

         List<Cta> actions = chat.getActions();
         if (actions != null && !actions.isEmpty()) {
            binding.ctaContainer.setVisibility(View.VISIBLE);

            final List<Cta> ctaList = chat.getActions();

            // A new adapter is built on every bind, so the diff runs from its initial items to the
            // chat's actions before the list is attached with a vertical, non-reversed layout.
            final CallToActionAdapter ctaAdapter = new CallToActionAdapter(context, adapter);
            final List<Cta> oldList = ctaAdapter.items;
            final List<Cta> newList = ctaList;

            final DiffResult diffResult = StateFlowFactory.calculateDiff(new DiffCallback(oldList, newList));
            ctaAdapter.items = newList;
            diffResult.dispatchUpdatesTo(ctaAdapter);

            binding.ctaList.setLayoutManager(new LinearLayoutManager(AppState.getContext(), LinearLayoutManager.VERTICAL, false));
            binding.ctaList.setAdapter(ctaAdapter);
         } else {
            binding.ctaContainer.setVisibility(View.GONE);
         }
      } else {
         binding.ctaContainer.setVisibility(View.GONE);

         // The editing id comes from editingChatId on ChatAdapter2 and from the stopped field on
         // ChatAdapter; any other adapter gives null, which never equals a chat id string.
         final var editingChatId = adapter instanceof ChatAdapter2
               ? ((ChatAdapter2) adapter).editingChatId
               : (adapter instanceof ChatAdapter
               ? ((ChatAdapter) adapter).stopped
               : null);
         final boolean isEditing = Objects.equals(editingChatId, String.valueOf(chat.getId()));

         if (isEditing) {
            binding.ownerText.setVisibility(View.GONE);
            binding.editModeContainer.setVisibility(View.VISIBLE);
            binding.etEditContent.setVisibility(View.VISIBLE);
            binding.ownerTimeText.setVisibility(View.GONE);
            binding.ownerDelivery.setVisibility(View.GONE);

            // User edits are capped at 40000 characters.
            binding.etEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40000)});
            final EditText editText = binding.etEditContent;
            // The old watcher is removed first so repeated binds do not stack several watchers on
            // the same field.
            if (this.editTextWatcher != null) {
               editText.removeTextChangedListener(this.editTextWatcher);
            }
            this.editTextWatcher = new FieldTextWatcher(10, this);
            editText.addTextChangedListener(this.editTextWatcher);

            // The field is filled from the chat only when empty, so text typed during editing
            // survives a rebind.
            if (binding.etEditContent.getText() == null || binding.etEditContent.getText().length() == 0) {
               binding.etEditContent.setText(chat.getText() != null ? chat.getText() : "");
            }
            binding.etEditContent.post(new HolderRunnable(this, 1));

            binding.cancelEditButton.setOnClickListener(new ChatClickListener(this, 2));
            binding.confirmEditButton.setOnClickListener(new ChatItemClickListener(this, chat, position, 2));

            // Long-press is switched off while the message is being edited.
            binding.ownerContainer.setOnLongClickListener(null);
         } else {
            binding.ownerText.setVisibility(View.VISIBLE);
            binding.editModeContainer.setVisibility(View.GONE);
            binding.etEditContent.setVisibility(View.GONE);
            // Clearing the field here makes the next edit session start from the chat text,
            // through the empty check in the editing branch.
            binding.etEditContent.setText("");

            var text = chat.getText();
            boolean isAlphanumeric = text != null
                  && VoicePlaybackAdapter.isAlphanumeric(text);

            if (isAlphanumeric) {
               binding.ownerText.setTypeface(
                     TypefaceLoader.load(AppState.getContext(), R.font.peyda_regular)
               );
            } else {
               binding.ownerText.setTypeface(
                     TypefaceLoader.load(AppState.getContext(), R.font.peyda_regular)
               );
            }

            // 🔥 Formatting operations
            String textOwner = chat.getText();
            String replaced;
            String formattedOwner;

            // Uses the same card-number pattern as formatText but none of its newline or Markdown
            // steps; the result is trimmed, and a null chat text shows null.
            if (textOwner != null
                  && (replaced = new Regex(
                        "([0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4})"
                  ).replace(textOwner, MultiCaseFunctionBridge.matchResultPrefix)) != null) {
               formattedOwner = StringUtils.trim(replaced).toString();
            } else {
               formattedOwner = null;
            }

            binding.ownerText.setText(formattedOwner);

            binding.ownerContainer.setOnLongClickListener(
                  new ChatMenuClickListener(this, chat, position, showCopy, 1)
            );
         }

         binding.botContainer.setVisibility(View.GONE);
         binding.ownerContainer.setVisibility(View.VISIBLE);

      }

      // The thinking animation shows, without fading, only on the last user chat of a ChatAdapter2
      // while its typingActive flag is set.
      setThinkingVisible(
            !chat.isAssistant()
                  && adapter instanceof ChatAdapter2
                  && ((ChatAdapter2) adapter).typingActive
                  && ((ChatAdapter2) adapter).isLastUserChat(chat),
            false
      );

      if (chat.isError()) {
         // Error messages get transparent card and selection backgrounds.
         binding.card.setCardBackgroundColor(binding.card.getContext().getResources().getColor(R.color.transparent));
         int colorInt = binding.card.getContext().getResources().getColor(R.color.transparent);
         binding.selectView.setBackgroundColor(colorInt);
      }

      if (adapter instanceof ChatAdapter2) {
         int currentIndex = adapter.getChats().indexOf(chat);
         // Check whether this is the last message of its request group
         if (currentIndex != -1 && currentIndex < adapter.getChats().size() - 1) {
            Chat nextChat = adapter.getChats().get(currentIndex + 1);
            // If the next message is from the same assistant (AI), feedback buttons are shown only on the last
            showTimeAndActions = !(Objects.equals(nextChat.getClientRequestId(), chat.getClientRequestId())
                  && nextChat.isAssistant());
         } else {
            // A chat not found in the list, or at its end, counts as the last of its group.
            showTimeAndActions = true;
         }
      } else if (adapter instanceof ChatAdapter) {
         int currentIndex = adapter.getChats().indexOf(chat);
         if (currentIndex > 0) {
            Chat prevChat = adapter.getChats().get(currentIndex - 1);
            showTimeAndActions = !(Objects.equals(prevChat.getClientRequestId(), chat.getClientRequestId())
                  && prevChat.isAssistant());
         } else {
            showTimeAndActions = true;
         }
      } else {
         showTimeAndActions = true;
      }

      var chatText = currentChat.getText();

      // Feedback, copy, time and reload controls need a finished message with text that ends its
      // request group; INVISIBLE keeps the time's space in the layout while GONE drops the
      // buttons.
      boolean showTimeAndActs = chat.getFinished() && showTimeAndActions;
      if (chatText == null || chatText.length() == 0 || !showTimeAndActs) {
         binding.likeFeedback.setVisibility(View.GONE);
         binding.dislikeFeedback.setVisibility(View.GONE);
         binding.botTimeText.setVisibility(View.INVISIBLE);
         binding.copyButton.setVisibility(View.GONE);
         binding.reloadButton.setVisibility(View.GONE);
      } else {
         binding.likeFeedback.setVisibility(View.VISIBLE);
         binding.dislikeFeedback.setVisibility(View.VISIBLE);
         binding.botTimeText.setVisibility(View.VISIBLE);
         binding.copyButton.setVisibility(View.VISIBLE);

         boolean isLatestMessage;
         // Reload button logic: only show for the AI's latest message
         if (adapter instanceof ChatAdapter2) {
            Chat lastChat = (Chat) CollectionUtils.lastOrNull(adapter.getChats());
            isLatestMessage = Objects.equals(lastChat != null ? lastChat.getId() : null, chat.getId());
         } else if (adapter instanceof ChatAdapter) {
            Chat firstChat = (Chat) CollectionUtils.firstOrNull(adapter.getChats());
            isLatestMessage = Objects.equals(firstChat != null ? firstChat.getId() : null, chat.getId());
         } else {
            isLatestMessage = false;
         }
         // Reload appears only on the newest message, and only when it is an assistant message.
         binding.reloadButton.setVisibility(
               currentChat.isAssistant() && isLatestMessage
                     ? View.VISIBLE
                     : View.GONE
         );
      }

      // Backgrounds and badge are reset first so a recycled view does not keep the previous
      // message's feedback highlight.
      binding.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
      binding.likeFeedback.setBackgroundResource(R.drawable.shape_like);
      binding.badgeText.setVisibility(View.GONE);

      var userFeedback = chat.getFeedback();
      if (userFeedback != null) {
         final var feedbackStatus = userFeedback.getStatus();
         // Status matching is exact and case-sensitive; a null feedback or any other status keeps
         // the default backgrounds.
         if (Objects.equals(feedbackStatus, "Like")) {
            binding.likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
            binding.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
            binding.badgeText.setVisibility(View.GONE);
         } else if (Objects.equals(feedbackStatus, "DisLike")) {
            binding.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
            binding.likeFeedback.setBackgroundResource(R.drawable.shape_like);

            var badgeMsg = chat.getFeedback() != null ? chat.getFeedback().getBadgeMessage() : null;
            if (badgeMsg != null && !badgeMsg.isEmpty()) {
               binding.badgeText.setVisibility(View.GONE);
               binding.badgeText.setText(chat.getFeedback() != null ? chat.getFeedback().getBadgeMessage() : null);
            } else {
               binding.badgeText.setVisibility(View.GONE);
            }
         }
      }

      // Listeners are recreated on each bind so they carry this bind's chat and position.
      binding.copyButton.setOnClickListener(new ChatClickListener(this, 3));
      binding.reloadButton.setOnClickListener(new PositionClickListener(position, 2, this));
      // chat.getTime() is read as epoch milliseconds and shown as hours and minutes in the default
      // locale.
      binding.botTimeText.setText(
            new SimpleDateFormat("HH:mm", Locale.getDefault())
                  .format(new Date(chat.getTime()))
      );

      binding.botPlay.setOnClickListener(new ClickDispatcher(this, 6, chat));
      binding.dislikeFeedback.setOnClickListener(new ChatItemClickListener(this, chat, position, 0));
      binding.likeFeedback.setOnClickListener(new ChatItemClickListener(this, chat, position, 1));
   }

   public final void setThinkingVisible(final boolean visible, final boolean animated) {
      final LottieAnimationView v = binding.thinkingAnimation;
      // Any running fade is cancelled first, so an earlier fade-out's end action cannot hide a
      // view that is being shown now.
      v.animate().cancel();
      if (visible) {
         v.setVisibility(View.VISIBLE);
         // Playback starts only when idle, so a rebind does not restart an animation already
         // running.
         if (!v.isAnimating()) {
            v.playAnimation();
         }
         if (animated) {
            v.setAlpha(0f);
            v.animate().alpha(1f).setDuration(500L).setInterpolator(new DecelerateInterpolator()).start();
         } else {
            v.setAlpha(1f);
         }
      } else {
         // A fade-out runs only for an animated hide of a visible view, with its end action run
         // when the fade ends; otherwise the animation stops, rewinds and is hidden at once.
         if (animated && v.getVisibility() == View.VISIBLE) {
            v.animate().alpha(0f).setDuration(400L).setInterpolator(new AccelerateInterpolator())
                  .withEndAction(new ActionRunnable(17, v)).start();
         } else {
            v.cancelAnimation();
            v.setProgress(0f);
            v.setAlpha(0f);
            v.setVisibility(View.GONE);
         }
      }
   }
}
