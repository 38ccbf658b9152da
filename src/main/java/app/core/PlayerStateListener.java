/*
 * Acts as a one-shot callback on paging load states, tied to one paging adapter. It ignores the
 * first emission; on the first later one whose refresh state is NotLoadingState it calls onDetach
 * on the adapter and removes itself from the registry's listeners. If that leaves no listeners,
 * the registry's pending callback is also taken off the drawer holder's listener list.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;

public final class PlayerStateListener implements Function1 {
    public boolean firstEmission;
    public final BasePagingAdapter adapter;

    public PlayerStateListener(ContactsAdapter contactsAdapter) {
        this.adapter = contactsAdapter;
        this.firstEmission = true;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(loadStates, "loadStates");
        // Only emissions after the first can trigger the detach, whatever the first one holds.
        if (this.firstEmission) {
            this.firstEmission = false;
        } else if (loadStates.refresh.value instanceof NotLoadingState) {
            BasePagingAdapter pagingAdapter = this.adapter;
            BasePagingAdapter.onDetach(pagingAdapter);
            ListenerRegistry registry = pagingAdapter.registry;
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) registry.listeners;
            // Once removed, this listener is never called again; a CopyOnWriteArrayList allows the
            // removal even while the list is being iterated.
            copyOnWriteArrayList.remove(this);
            if (copyOnWriteArrayList.isEmpty()) {
                Function1 pendingCallback = (Function1) ((AtomicReference) registry.pendingCallback).get();
                if (pendingCallback != null) {
                    PagingContext pagingContext = (PagingContext) registry.pagingContext;
                    DrawerHolder drawer = pagingContext.drawerHolder;
                    ((CopyOnWriteArrayList) drawer.listeners).remove(pendingCallback);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
