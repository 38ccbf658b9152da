/*
 * Reports a like or dislike for an answer row to that row's adapter. Each public constructor takes
 * the adapter from a different holder type and captures the chat and position at bind time.
 * onClick passes them to the adapter's itemListener with ChatType.Image: DisLike for mode 0, Like
 * for every other mode.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Set only by the VoiceChatViewHolder constructor; the others leave it null and onClick never
     * reads it.
     */
    public final VoiceChatViewHolder fragment;
    public final Chat chat;
    public final int position;

    /** The row's adapter, whose item listener gets the feedback. */
    public final VoicePlaybackAdapter adapter;

    public FeedbackClickListener(VoiceChatViewHolder fragment, Chat chat, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.chat = chat;
        this.position = position;
        // The adapter is read once here, so a later change to the holder's baseAdapter does not
        // reach this listener.
        this.adapter = fragment.baseAdapter;
    }

    /** The other answer rows with like/dislike buttons: the voice, image and promoted-answer rows. */
    public FeedbackClickListener(ChatVoiceViewHolder holder, Chat chat, int position, int mode) {
        this(holder.baseAdapter, chat, position, mode);
    }

    public FeedbackClickListener(VoiceChatViewHolder3 holder, Chat chat, int position, int mode) {
        this(holder.adapter, chat, position, mode);
    }

    public FeedbackClickListener(ChatViewHolder4 holder, Chat chat, int position, int mode) {
        this(holder.adapter, chat, position, mode);
    }

    /**
     * Common target of the three delegating constructors.
     */
    private FeedbackClickListener(VoicePlaybackAdapter adapter, Chat chat, int position, int mode) {
        this.mode = mode;
        this.fragment = null;
        this.chat = chat;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Chat chat = this.chat;
                int position = this.position;
                // Throws if the chat captured at bind time is null.
                Intrinsics.checkNotNullParameter(chat, "$chat");
                // With no item listener registered the tap does nothing.
                app.core.FeedbackCallback listener = adapter.itemListener;
                if (listener != null) {
                    listener.invoke(chat, position, ChatType.Image, FeedbackStatus.DisLike);
                }
                return;
            }
            // Any mode other than 0, not only 1, reports Like.
            default: {
                Chat chat = this.chat;
                int position = this.position;
                Intrinsics.checkNotNullParameter(chat, "$chat");
                app.core.FeedbackCallback listener = adapter.itemListener;
                if (listener != null) {
                    listener.invoke(chat, position, ChatType.Image, FeedbackStatus.Like);
                }
                return;
            }
        }
    }
}
