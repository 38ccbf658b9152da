/*
 * Long-click handler for a VoiceChatViewHolder3. It returns true only when the holder's
 * longClickEnabled flag is set. When that flag is set but currentChat is still null, it throws
 * instead of returning.
 */
package app.core;

import android.view.View;

public final class ChatLongClickListener2 implements View.OnLongClickListener {
    public final int mode;
    public final VoiceChatViewHolder3 chat;
    /**
     * The holder is stored here, but onLongClick never reads it.
     */
    public final BaseViewHolder holder;

    public ChatLongClickListener2(VoiceChatViewHolder3 chat, BaseViewHolder baseViewHolder, int mode) {
        this.mode = mode;
        this.chat = chat;
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The long click is consumed only while the option is enabled and a chat is set
        switch (mode) {
            case 0: {
                VoiceChatViewHolder3 chat = this.chat;
                boolean consumed;
                if (chat.longClickEnabled) {
                    // Whether or not the Checks call returns, the throw null that follows ends
                    // this branch, so no value is returned when currentChat is null.
                    if (chat.currentChat == null) {
                        Checks.throwUninitializedPropertyAccess("currentChat");
                        throw null;
                    }
                    consumed = true;
                } else {
                    consumed = false;
                }
                return consumed;
            }
            // Every mode other than 0 lands here, and it gives the same result as mode 0.
            default: {
                VoiceChatViewHolder3 chat = this.chat;
                boolean consumed;
                if (chat.longClickEnabled) {
                    if (chat.currentChat == null) {
                        Checks.throwUninitializedPropertyAccess("currentChat");
                        throw null;
                    }
                    consumed = true;
                } else {
                    consumed = false;
                }
                return consumed;
            }
        }
    }
}
