/*
 * RecyclerView scroll callback whose behaviour is chosen by kind. Kind 0 loads more cards near the
 * end of a CardFragment list, and kind 1 loads earlier card-to-card history when scrolling up near
 * the top. Any other kind asks a NotificationFragment to load more on downward scrolls. The
 * fragment is cast to the type its kind expects on every scroll.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;
import com.ixnevia.zigap.ui.card.origin.CardFragment;
import com.ixnevia.zigap.ui.notification.NotificationFragment;

public final class ScrollLoadListener extends RecyclerScrollCallback {
    public final LinearLayoutManager layoutManager;
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    public ScrollLoadListener(LinearLayoutManager lm, androidx.fragment.app.Fragment frag, int kind) {
        this.kind = kind;
        layoutManager = lm;
        fragment = frag;
    }

    /**
     * Always uses kind 2, so the notification branch handles this fragment.
     */
    public ScrollLoadListener(NotificationFragment frag, LinearLayoutManager lm) {
        this.kind = 2;
        fragment = frag;
        layoutManager = lm;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                var manager = layoutManager;
                int visibleCount = manager.getChildCount();
                int totalCount = manager.getItemCount();
                int firstVisible = manager.findFirstVisibleItemPosition();
                var cardFragment = (CardFragment) fragment;

                // Loading counts as finished only when the value equals Boolean.FALSE, so a null
                // value blocks loading, and nothing more loads once the last page is reached.
                boolean canLoadMore = Intrinsics.areEqual(cardFragment.getViewModel().loadingState.getValue(), Boolean.FALSE)
                        && !cardFragment.getViewModel().isLastPage();
                // Example: 5 visible children with the first at position 15 and 20 items gives 20
                // >= 20, so more cards load. A first position of -1, meaning no visible item,
                // never triggers a load.
                if (canLoadMore && visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
                    cardFragment.getViewModel().loadCards(false, cardFragment.isOriginSelected);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                // A negative dy is an upward scroll; other scrolls leave the history alone.
                if (dy < 0) {
                    var lm = layoutManager;
                    int firstVisiblePosition = lm.findFirstVisibleItemPosition();

                    // Triggers within the first four positions (0 to 3), or when the list cannot
                    // scroll up any further.
                    if (firstVisiblePosition <= 3 || !recyclerView.canScrollVertically(-1)) {
                        var fragment2 = (CardToCardFragment) fragment;

                        // History loads only when no load is already running, the history view is
                        // active and the session id is positive.
                        if (!(fragment2.getViewModel().getHistoricalChatLoadState().getValue() instanceof Loading)
                                && fragment2.getViewModel().isViewingHistory()
                                && fragment2.getViewModel().getCurrentSessionId() > 0L) {
                            var chatAdapter = fragment2.chatAdapter;
                            // An unset adapter throws UninitializedPropertyAccessException instead
                            // of skipping the load.
                            if (chatAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                                throw null;
                            }
                            Chat firstChat = null;
                            // Takes the first chat whose id is not the typing-indicator id; for
                            // example, in [typing, A, B] the id of A is used.
                            for (Object element : chatAdapter.chats) {
                                if (!Intrinsics.areEqual(((Chat) element).getId(), "TYPING_INDICATOR_ID")) {
                                    firstChat = (Chat) element;
                                    break;
                                }
                            }
                            // Nothing loads when every chat is the typing indicator or the chosen
                            // chat has a null id.
                            if (firstChat != null) {
                                String id = firstChat.getId();
                                if (id != null) {
                                    fragment2.getViewModel().loadPreviousCardToCardHistory(id);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                // Only downward scrolls (dy > 0) ask the fragment to load more.
                if (dy > 0) {
                    ((NotificationFragment) fragment).maybeLoadMore(layoutManager);
                    return;
                }
                return;
        }
    }
}
