/*
 * A Runnable that runs one of two fragment callbacks later, chosen by the constructor used. Kind 0
 * forwards both ints to CardToCardFragment.onSpacerPaddingChanged. Kind 1 tells a ChatFragment's
 * message list to update its video holders up to the last position of a range.
 */
package app.core;

import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final int arg1;
    public final int arg2;
    public final BaseFragment target;

    public DeferredAction2(CardToCardFragment cardToCardFragment, int arg1, int arg2) {
        this.kind = 0;
        this.target = cardToCardFragment;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public DeferredAction2(int arg1, int arg2, ChatFragment chatFragment) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.target = chatFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int first = this.arg1;
                int second = this.arg2;
                CardToCardFragment.onSpacerPaddingChanged((CardToCardFragment) this.target, first, second);
                return;
            default:
                ChatFragment chatFragment = (ChatFragment) this.target;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // Treats arg1 as a start and arg2 as a count. For example, 5 and 3 give last
                // position 7, while a range of 0 and 0 gives -1 and does nothing.
                int lastPosition = (this.arg1 + this.arg2) - 1;
                if (lastPosition >= 0) {
                    ChatBinding chatBinding = chatFragment.binding;
                    // Running before the binding is set throws through
                    // throwUninitializedPropertyAccessException.
                    if (chatBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding.messageList.notifyVideoHolders(lastPosition);
                }
                return;
        }
    }
}
