package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.ui.login.profile.MyListsFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;


/**
 * Forwards adapter change callbacks to a target; {@code kind} selects how the target is handled.
 */
public final class AdapterObserverDispatcher extends AdapterChangeObserver {
    public final Object target;
    public final int kind;

    public AdapterObserverDispatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void flushUpdate() {
        // Kinds 0 and 4 have no branch here and fall through with no effect.
        switch (kind) {
            case 1 -> ((RefreshTarget) target).refresh(true);
            case 2 -> {
                MyListsFragment fragment = (MyListsFragment) target;
                FragmentMyListsBinding binding = fragment.binding;
                binding.countText.setText(String.valueOf(fragment.getAdapter().getItemCount()));
            }
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                // The cached count is only adjusted by deltas on insert and remove, so a full
                // change resets it from the inner adapter before the parent is notified.
                adapter.cachedItemCount = adapter.inner.getItemCount();
                HttpUrlBuilder manager = adapter.manager;
                ((ConcatenatedAdapter) manager.parent).notifyChanged();
                manager.updateRestorationPolicy();
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // The served RecyclerView keeps its layout check, state and update queue private; the observer it
                // registers on its adapter marks them, and the layout runs them.
                recyclerView.requestLayout();
            }
            case 6 -> ((TabsMediator) target).syncTabs();
        }
    }

    @Override
    public void onRangeChanged(int positionStart, int itemCount) {
        switch (kind) {
            case 1 -> flushUpdate();
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                HttpUrlBuilder manager = adapter.manager;
                // The offset turns a child position into a position in the concatenated parent.
                // For example, with offset 10, child position 2 becomes parent position 12.
                int offset = manager.offsetOf(adapter);
                ((ConcatenatedAdapter) manager.parent).observable.notifyRangeChanged(positionStart + offset, itemCount, null);
            }
            case 6 -> ((TabsMediator) target).syncTabs();
        }
    }

    @Override
    public void onRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 1 -> flushUpdate();
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                HttpUrlBuilder manager = adapter.manager;
                int offset = manager.offsetOf(adapter);
                ((ConcatenatedAdapter) manager.parent).observable.notifyRangeChanged(positionStart + offset, itemCount, payload);
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // Empty ranges are dropped, so a count below 1 never schedules a pass.
                // The served RecyclerView checks and queues the op itself (the observer it registers on its adapter).
                if (itemCount >= 1) scheduleLayout();
            }
            case 6 -> ((TabsMediator) target).syncTabs();
            // Other kinds fall back to the base observer for payload changes.
            default -> super.onRangeChangedWithPayload(positionStart, itemCount, payload);
        }
    }

    @Override
    public void onRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0 -> {
                ChatFragment fragment = (ChatFragment) this.target;
                ChatFragmentBinding binding = fragment.binding;
                // The handling is posted to the message list, so it runs on a later turn of the UI
                // thread, not inside this callback.
                binding.messageList.post(new DeferredAction2(positionStart, itemCount, fragment));
            }
            case 1 -> flushUpdate();
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                // The cached count moves by the delta instead of re-reading the inner adapter.
                adapter.cachedItemCount += itemCount;
                HttpUrlBuilder manager = adapter.manager;
                int offset = manager.offsetOf(adapter);
                ((ConcatenatedAdapter) manager.parent).notifyRangeInserted(positionStart + offset, itemCount);
                // The policy is re-evaluated when the wrapper holds items and its inner policy
                // value is 2.
                if (adapter.cachedItemCount > 0 && adapter.inner.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) manager.updateRestorationPolicy();
            }
            case 4 -> {
                AdapterInterface adapter = (AdapterInterface) target;
                AdapterInterface.handleInsert(adapter);
                // A kind-4 observer is one-shot: it unregisters after the first insertion.
                adapter.unregisterAdapterDataObserver(this);
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // The served RecyclerView checks and queues the op itself (the observer it registers on its adapter).
                if (itemCount >= 1) scheduleLayout();
            }
            case 6 -> ((TabsMediator) target).syncTabs();
        }
    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        switch (kind) {
            case 1 -> flushUpdate();
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                HttpUrlBuilder manager = adapter.manager;
                int offset = manager.offsetOf(adapter);
                ((ConcatenatedAdapter) manager.parent).notifyMoved(fromPosition + offset, toPosition + offset);
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // A move onto the same position queues nothing.
                // The served RecyclerView checks and queues the op itself (the observer it registers on its adapter).
                if (fromPosition != toPosition) scheduleLayout();
            }
            case 6 -> ((TabsMediator) target).syncTabs();
        }
    }

    @Override
    public void onRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 1 -> flushUpdate();
            case 3 -> {
                AdapterWrapper adapter = (AdapterWrapper) target;
                adapter.cachedItemCount -= itemCount;
                HttpUrlBuilder manager = adapter.manager;
                int offset = manager.offsetOf(adapter);
                ((ConcatenatedAdapter) manager.parent).notifyRangeRemoved(positionStart + offset, itemCount);
                // The policy is re-evaluated once the wrapper's cached count drops below 1.
                if (adapter.cachedItemCount < 1 && adapter.inner.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) manager.updateRestorationPolicy();
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // The served RecyclerView checks and queues the op itself (the observer it registers on its adapter).
                if (itemCount >= 1) scheduleLayout();
            }
            case 6 -> ((TabsMediator) target).syncTabs();
        }
    }

    @Override
    public void onStateChanged() {
        switch (kind) {
            case 3 -> ((AdapterWrapper) target).manager.updateRestorationPolicy();
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                // Nothing happens while no adapter is set. (The served RecyclerView keeps its pending
                // saved state private; the observer it registers on its adapter checks it.)
                {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter == null) return;
                    // Strategy 1 requests a layout only when the adapter has items. Strategy 2
                    // never does, and any other strategy always does.
                    int strategy = ListUtils.ordinal(adapter.getStateRestorationPolicy());
                    boolean prevent = strategy == 1
                            ? adapter.getItemCount() > 0
                            : (strategy != 2);

                    if (prevent) recyclerView.requestLayout();
                }
            }
        }
    }

    /** Runs the pending updates: requests a layout. */
    public void scheduleLayout() {
        RecyclerView recyclerView = (RecyclerView) target;
        // The served RecyclerView keeps its animation-frame runnable private: a layout runs the
        // pending updates.
        recyclerView.requestLayout();
    }
}
