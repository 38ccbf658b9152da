/*
 * Long click listener whose position field selects the behavior. In case 0, target is a music chat
 * view holder and holder is its view holder. Any other value treats target as a session callback
 * and holder as the session passed to it. The constructor only stores the three values, and the
 * casts happen when a click arrives.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.model.sessions.SessionDataItem;
import kotlin.jvm.functions.Function1;

public final class LongClickListener implements View.OnLongClickListener {
    public final int position;
    public final Object target;
    public final Object holder;

    public LongClickListener(Object target, int position, Object holder) {
        this.position = position;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.position) {
            case 0:
                MusicChatViewHolder musicChatViewHolder = (MusicChatViewHolder) this.target;
                // Both casts and null checks run before the flag is read, so a wrong type or null
                // fails on every long click.
                Intrinsics.checkNotNullParameter(musicChatViewHolder, "this$0");
                Intrinsics.checkNotNullParameter((BaseViewHolder) this.holder, "$holder");
                // When long clicks are allowed, a chat that was never set throws the uninitialized
                // property error. Otherwise the click is consumed.
                if (musicChatViewHolder.canLongClick) {
                    if (musicChatViewHolder.chat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentChat");
                        throw null;
                    }
                    return true;
                }
                // Long clicks are disabled, so the event is reported as not consumed.
                return false;
            default:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$onSessionLongClick");
                SessionDataItem session = (SessionDataItem) this.holder;
                Intrinsics.checkNotNullParameter(session, "$session");
                // The session callback always consumes the event.
                function1.invoke(session);
                return true;
        }
    }
}
