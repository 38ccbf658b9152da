/*
 * Runnable that carries one CardToCardFragment and an index, and runs one action on that fragment
 * when it is posted. Indices 0 to 7 call the fragment's static handlers. Indices 8 to 12, plus any
 * value not listed, snap the user message to the top, and 12 also refreshes the input state. Index
 * 13 moves the chat list by the last adapter position.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

public final class ScrollRunnable implements Runnable {
    /**
     * Chooses the action in run. Values above 13 fall to default.
     */
    public final int index;
    public final CardToCardFragment fragment;

    public ScrollRunnable(CardToCardFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
    case 0: {
      // Cases 0 to 7 pass the fragment to static handlers on CardToCardFragment instead of calling
      // instance methods.
      CardToCardFragment.onTypingSnapRequested(this.fragment);
                return;
    }

    case 1: {
      CardToCardFragment.onSpacerHeightRequested(this.fragment);
                return;
    }

    case 2: {
      CardToCardFragment.onSpacerLayoutRequested(this.fragment);
                return;
    }

    case 3: {
      CardToCardFragment.onFinishedStateAnimationEnd(this.fragment);
                return;
    }

    case 4: {
      CardToCardFragment.onAuraStopped(this.fragment);
                return;
    }

    case 5: {
      CardToCardFragment.onEmptyStateVisibilityChanged(this.fragment);
                return;
    }

    case 6: {
      CardToCardFragment.onPromptSnapRequested(this.fragment);
                return;
    }

    case 7: {
      CardToCardFragment.onLayoutSnapRequested(this.fragment);
                return;
    }

    case 8: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                return;
    }

    case 9: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                return;
    }

    case 10: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                return;
    }

    case 11: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                return;
    }

    case 12: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                // The snap happens before the input state refresh.
                this.fragment.updateInputState();
                return;
    }

    case 13: {
      Intrinsics.w(this.fragment, "this$0");
                RecyclerView chatRecycler = this.fragment.getBinding().chatRecycler;
                ChatMessagesAdapter chatAdapter = this.fragment.chatAdapter;
                // A null adapter ends in a throw, so chatRecycler is never touched without it.
                if (chatAdapter == null) {
                    Intrinsics.n0("chatAdapter");
                    throw null;
                }
                // Passes itemCount − 1, the last position, to chatRecycler.j0. An empty adapter
                // passes −1.
                chatRecycler.j0(chatAdapter.getItemCount() - 1);
                return;
    }

    // Every other index, from 14 upward or below 0, only snaps the user message to the top.
    default: {
      Intrinsics.w(this.fragment, "this$0");
                this.fragment.snapUserMessageToTop();
                return;
    }

        }
    }
}
