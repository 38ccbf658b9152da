package app.core;

import android.view.View;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.FeedbackStatus;

/**
 * One listener class serves both feedback buttons; mode picks which.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final VoiceChatViewHolder fragment;
    public final Chat chat;
    public final int position;

    public FeedbackClickListener(VoiceChatViewHolder fragment, Chat chat, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 sends DisLike; every other mode sends Like. Both report ChatType.Image.
        switch (this.mode) {
            case 0: {
                VoiceChatViewHolder holder = fragment;
                Chat chat = this.chat;
                int position = this.position;
                // Throws if the holder or chat captured at bind time is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(chat, "$chat");
                app.core.FeedbackCallback listener = holder.baseAdapter.itemListener;
                // With no item listener set, a click does nothing.
                if (listener != null) {
                    listener.invoke(chat, position, ChatType.Image, FeedbackStatus.DisLike);
                }
                return;
            }
            default: {
                VoiceChatViewHolder holder = fragment;
                Chat chat = this.chat;
                int position = this.position;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(chat, "$chat");
                app.core.FeedbackCallback listener = holder.baseAdapter.itemListener;
                if (listener != null) {
                    listener.invoke(chat, position, ChatType.Image, FeedbackStatus.Like);
                }
                return;
            }
        }
    }
}
