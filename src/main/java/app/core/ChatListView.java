package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's message list (R.id.chatRecyclerView): a RecyclerView whose rows' players can be told
 * that the list changed (DeferredAction2, after rows are inserted).
 */
public class ChatListView extends RecyclerView {
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands on to the chat adapter: the row at position and the visible player rows are rebound. */
    public void notifyVideoHolders(int position) {
        if (getAdapter() instanceof ChatAdapter2) {
            ((ChatAdapter2) getAdapter()).notifyVideoHolders(position);
        }
    }
}
