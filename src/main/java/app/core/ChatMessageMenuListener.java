/*
 * Handles the copy and edit items of a chat message's popup menu. Copy puts the captured message
 * text on the system clipboard and shows a short toast. Edit hands the chat's id to whichever
 * adapter the holder uses. Any other item returns false, so the click is not consumed.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;

public final class ChatMessageMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final String textToCopy;
    public final View view;
    public final ChatMessageHolder host;
    public final Chat chat;
    public final int position;

    public ChatMessageMenuListener(String str, View view, ChatMessageHolder chatMessageHolder, Chat chat, int i) {
        this.textToCopy = str;
        this.view = view;
        this.host = chatMessageHolder;
        this.chat = chat;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String str = this.textToCopy;
        Intrinsics.checkNotNullParameter(str, "$textToCopy");
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        ChatMessageHolder holder = this.host;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Chat chat = this.chat;
        Intrinsics.checkNotNullParameter(chat, "$chat");
        int itemId = item.getItemId();
        if (itemId == R.id.action_copy) {
            String text = str;
            // Empty text is skipped with no clipboard write and no toast, yet the copy item is
            // still reported as handled.
            if (text.length() > 0) {
                ClipboardManager clipboardManager = (ClipboardManager) ER.v(AppState.getAppContext(), ClipboardManager.class);
                ClipData clipData = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), text);
                Intrinsics.checkNotNullExpressionValue(clipData, "newPlainText(...)");
                // The clipboard service lookup may yield null; in that case nothing is copied, but
                // the toast still appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                }
                Toast.makeText(view.getContext(), view.getContext().getString(R.string.copied), 0).show();
            }
            return true;
        }
        if (itemId != R.id.action_edit) {
            return false;
        }
        // ChatAdapter2 is checked first and gets both the position and the id to start editing.
        // ChatAdapter only records the id in its stopped field and refreshes. Any other adapter
        // type does nothing, but the edit item is still reported as handled.
        VoicePlaybackAdapter voicePlaybackAdapter = holder.adapter;
        if (voicePlaybackAdapter instanceof ChatAdapter2) {
            ChatAdapter2 chatAdapter2 = (ChatAdapter2) voicePlaybackAdapter;
            String chatId = String.valueOf(chat.getId());
            chatAdapter2.startEdit(this.position, chatId);
        } else if (voicePlaybackAdapter instanceof ChatAdapter) {
            ChatAdapter chatAdapter = (ChatAdapter) voicePlaybackAdapter;
            chatAdapter.stopped = String.valueOf(chat.getId());
            chatAdapter.refresh();
        }
        return true;
    }
}
