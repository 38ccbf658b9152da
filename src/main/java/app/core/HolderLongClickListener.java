/*
 * Tells the chat view holder's long-click dispatch whether the event is consumed. The captured
 * owner and holder are checked before the owner's flag is read.
 */
package app.core;

import android.view.View;

/**
 * Both modes behave the same: the long click is consumed only while owner.longClickEnabled is set.
 */
public final class HolderLongClickListener implements View.OnLongClickListener {

    public final ChatViewHolder4 owner;
    public final ChatViewHolder4 holder;
    public final int mode;

    public HolderLongClickListener(
            ChatViewHolder4 chatViewHolder4, ChatViewHolder4 holder, int mode
    ) {
        this.owner = chatViewHolder4;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                ChatViewHolder4 owner = this.owner;
                NullChecks.checkNotNullParameter(owner, "this$0");
                NullChecks.checkNotNullParameter(this.holder, "$holder");
                boolean handled;
                if (owner.longClickEnabled) {
                    // With long clicks enabled but no current chat, throwUninitialized runs. The
                    // throw null after it ensures this path cannot return normally even if that
                    // call returns.
                    if (owner.chat == null) {
                        NullChecks.throwUninitialized("currentChat");
                        throw null;
                    }
                    // The chat is only checked, never used, so the result depends on the flag
                    // alone.
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }

            default: {
                ChatViewHolder4 owner = this.owner;
                NullChecks.checkNotNullParameter(owner, "this$0");
                NullChecks.checkNotNullParameter(this.holder, "$holder");
                boolean handled;
                if (owner.longClickEnabled) {
                    // Same guard as in mode 0: an enabled flag with no chat set never returns a
                    // value.
                    if (owner.chat == null) {
                        NullChecks.throwUninitialized("currentChat");
                        throw null;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
