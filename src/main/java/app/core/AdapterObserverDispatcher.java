package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.ui.login.profile.MyListsFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.util.ArrayList;
import java.util.WeakHashMap;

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
                recyclerView.k(null);
                recyclerView.M0.structureChanged = true;
                recyclerView.Y(true);
                // Queued updates already schedule their own layout through scheduleLayout, so a
                // layout is requested here only when nothing is pending.
                if (!recyclerView.e.hasPendingUpdates()) recyclerView.requestLayout();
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
                recyclerView.k(null);
                AdapterUpdateQueue helper = recyclerView.e;
                // Empty ranges are dropped, so a count below 1 never queues an op.
                if (itemCount >= 1) {
                    ArrayList list = (ArrayList) helper.pendingUpdates;
                    // Op type 4 marks a change, and the same bit is OR'd into updateTypes so the
                    // queue records which kinds of op are pending.
                    list.add(helper.obtainOp(payload, 4, positionStart, itemCount));
                    helper.updateTypes |= 4;
                    // Only the first queued op schedules a pass; later ops are handled by that
                    // same pass.
                    if (list.size() == 1) scheduleLayout();
                }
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
                if (adapter.cachedItemCount > 0 && adapter.inner.restorationPolicy == 2) manager.updateRestorationPolicy();
            }
            case 4 -> {
                AdapterInterface adapter = (AdapterInterface) target;
                AdapterInterface.handleInsert(adapter);
                // A kind-4 observer is one-shot: it unregisters after the first insertion.
                adapter.observable.unregisterObserver(this);
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.k(null);
                AdapterUpdateQueue helper = recyclerView.e;
                if (itemCount >= 1) {
                    ArrayList list = (ArrayList) helper.pendingUpdates;
                    list.add(helper.obtainOp(null, 1, positionStart, itemCount));
                    helper.updateTypes |= 1;
                    if (list.size() == 1) scheduleLayout();
                }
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
                recyclerView.k(null);
                AdapterUpdateQueue helper = recyclerView.e;
                // A move onto the same position queues nothing. Op type 8 stores from and to where
                // other ops store start and count.
                if (fromPosition != toPosition) {
                    ArrayList list = (ArrayList) helper.pendingUpdates;
                    list.add(helper.obtainOp(null, 8, fromPosition, toPosition));
                    helper.updateTypes |= 8;
                    if (list.size() == 1) scheduleLayout();
                }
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
                if (adapter.cachedItemCount < 1 && adapter.inner.restorationPolicy == 2) manager.updateRestorationPolicy();
            }
            case 5 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.k(null);
                AdapterUpdateQueue helper = recyclerView.e;
                if (itemCount >= 1) {
                    ArrayList list = (ArrayList) helper.pendingUpdates;
                    list.add(helper.obtainOp(null, 2, positionStart, itemCount));
                    helper.updateTypes |= 2;
                    if (list.size() == 1) scheduleLayout();
                }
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
                // Nothing happens while d is null or no adapter is set.
                if (recyclerView.d != null) {
                    RecyclerAdapterBase adapter = recyclerView.m;
                    if (adapter == null) return;
                    // Strategy 1 requests a layout only when the adapter has items. Strategy 2
                    // never does, and any other strategy always does.
                    int strategy = ListUtils.ordinal(adapter.restorationPolicy);
                    boolean prevent = strategy == 1
                            ? adapter.getItemCount() > 0
                            : (strategy != 2);

                    if (prevent) recyclerView.requestLayout();
                }
            }
        }
    }

    /** Runs the pending updates on the next animation frame when possible, otherwise requests a layout. */
    public void scheduleLayout() {
        boolean java8 = RecyclerView.k1;
        RecyclerView recyclerView = (RecyclerView) target;
        // The animation-frame path needs k1, t and s all set; otherwise i0 is marked and a layout
        // is requested.
        if (java8 && recyclerView.t && recyclerView.s) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            recyclerView.postOnAnimation(recyclerView.i);
        } else {
            recyclerView.i0 = true;
            recyclerView.requestLayout();
        }
    }
}
