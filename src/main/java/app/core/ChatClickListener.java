package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.MemoryFragment;

/**
 * The buttons of an assistant row (ChatMessageViewHolder2), by kind: 0 the "memory updated" and 1
 * the "memory full" notice open the memory screen, 2 leaves edit mode, 3 copies the answer's text.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder2 holder;
    public final int kind;

    public ChatClickListener(ChatMessageViewHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                FragmentActivity activity = holder.adapter.getHostActivity();
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_fragment, new MemoryFragment(), MemoryFragment.class.getName())
                        .addToBackStack(null)
                        .commit();
                break;
            }
            case 2:
                if (holder.adapter instanceof ChatAdapter2) {
                    ((ChatAdapter2) holder.adapter).clearEditingChat();
                }
                break;
            default:
                AnswerRowListenersKt.copyRowText(holder.context, holder.binding.botText.getText());
                break;
        }
    }
}
