/*
 * Click handler shared by the chat card buttons, with action choosing the behavior: 0 copies the
 * card text to the clipboard, 1 passes the chat at the holder's position to the adapter's
 * progressListener, 2 marks it liked and any other value marks it disliked through the adapter's
 * itemListener. The non-copy paths read the position from holder.d() and do nothing when it is -1.
 * When the needed listener is null, the click only calls r.c with a tag and message.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

public final class ChatActionClickListener4 implements View.OnClickListener {

    /**
     * Fixed per instance; every value other than 0, 1 and 2 takes the dislike path.
     */
    public final int action;
    public final ChatCardViewHolder holder;

    public ChatActionClickListener4(ChatCardViewHolder chatCardViewHolder, int action) {
        this.action = action;
        this.holder = chatCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatCardViewHolder copyHolder = this.holder;
                Intrinsics.checkNotNullParameter(copyHolder, "this$0");
                // The whole copy path, both toasts included, runs inside this try, so any
                // exception there goes to r.d with the tag and message instead of escaping
                // onClick.
                try {
                    String text = copyHolder.chatText.getText().toString();
                    int length = text.length();
                    Context context = copyHolder.activity;
                    if (length > 0) {
                        // The clipboard service and the clip label come from the application
                        // context, while the toasts use the holder's activity.
                        ClipboardManager clipboard = (ClipboardManager) ContextHelper.getSystemService(AppState.getAppContext(), ClipboardManager.class);
                        ClipData newPlainText = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), text);
                        Intrinsics.checkNotNullExpressionValue(newPlainText, "newPlainText(...)");
                        // A null clipboard service skips setting the clip, yet the copied toast is
                        // still shown.
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(newPlainText);
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, context.getString(R.string.copied), 0).show();
                        return;
                    } else {
                        // Empty text shows a fixed toast and leaves the clipboard unchanged.
                        Toast.makeText(context, "متنی برای کپی وجود ندارد", 0).show();
                        return;
                    }
                } catch (Exception e) {
                    io.sentry.android.core.r.d("CardPaymentViewHolder", "Error in copy click listener", e);
                    return;
                }
            case 1:
                ChatCardViewHolder reloadHolder = this.holder;
                Intrinsics.checkNotNullParameter(reloadHolder, "this$0");
                // A value of -1 ends the click silently; any other value indexes getChats(), so it
                // must lie within that list.
                int position = reloadHolder.d();
                if (position != -1) {
                    VoicePlaybackAdapter voicePlaybackAdapter = reloadHolder.baseAdapter;
                    Chat chat = (Chat) voicePlaybackAdapter.getChats().get(position);
                    kotlin.jvm.functions.Function2 listener = voicePlaybackAdapter.progressListener;
                    if (listener != null) {
                        listener.invoke(chat, Integer.valueOf(position));
                        return;
                    } else {
                        io.sentry.android.core.r.c("CardPaymentViewHolder", "RELOAD FAILED: onRegenerateClickListener is NULL in Fragment!");
                        return;
                    }
                }
                return;
            case 2:
                ChatCardViewHolder likeHolder = this.holder;
                Intrinsics.checkNotNullParameter(likeHolder, "this$0");
                int position2 = likeHolder.d();
                if (position2 != -1) {
                    VoicePlaybackAdapter voicePlaybackAdapter2 = likeHolder.baseAdapter;
                    Chat chat2 = (Chat) voicePlaybackAdapter2.getChats().get(position2);
                    // The backgrounds switch before the listener check, so the buttons change even
                    // when itemListener is null and no feedback is sent.
                    likeHolder.likeFeedback.setBackgroundResource(R.drawable.shape_like_orange);
                    likeHolder.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike);
                    FeedbackCallback itemListener = voicePlaybackAdapter2.itemListener;
                    if (itemListener != null) {
                        itemListener.invoke(chat2, Integer.valueOf(position2), ChatType.Text, FeedbackStatus.Like);
                        return;
                    }
                    io.sentry.android.core.r.c("CardPaymentViewHolder", "LIKE FAILED: onClickListener is NULL in Fragment!");
                }
                return;
            default:
                ChatCardViewHolder dislikeHolder = this.holder;
                Intrinsics.checkNotNullParameter(dislikeHolder, "this$0");
                int position3 = dislikeHolder.d();
                if (position3 != -1) {
                    VoicePlaybackAdapter voicePlaybackAdapter3 = dislikeHolder.baseAdapter;
                    Chat chat3 = (Chat) voicePlaybackAdapter3.getChats().get(position3);
                    // Mirror of the like path: shape_dislike_orange goes on the dislike button and
                    // plain shape_like on the like button, again before the listener check.
                    dislikeHolder.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange);
                    dislikeHolder.likeFeedback.setBackgroundResource(R.drawable.shape_like);
                    FeedbackCallback itemListener2 = voicePlaybackAdapter3.itemListener;
                    if (itemListener2 != null) {
                        itemListener2.invoke(chat3, Integer.valueOf(position3), ChatType.Text, FeedbackStatus.DisLike);
                        return;
                    }
                    io.sentry.android.core.r.c("CardPaymentViewHolder", "DISLIKE FAILED: onClickListener is NULL in Fragment!");
                }
                return;
        }
    }
}
