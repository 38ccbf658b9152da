/*
 * Keeps one observer handle in a CallbackHolder's shared observer list only between two lifecycle
 * events derived from a target state. Each event reaches onStateChanged, which compares it with
 * EventMapper.upTo and EventMapper.downFrom for that state. It then adds or removes the handle and
 * runs the holder's runnable so the holder can react to the new list.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final CallbackHolder callbackHolder;
    public final LifecycleState state;
    public final ObserverHandle observer;

    public LifecycleStateObserver(CallbackHolder callbackHolder, LifecycleState lifecycleState, ObserverHandle observerHandle) {
        this.callbackHolder = callbackHolder;
        this.state = lifecycleState;
        this.observer = observerHandle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        CallbackHolder callbackHolder = this.callbackHolder;
        // These getClass calls only force a NullPointerException when the holder or the companion
        // is null.
        callbackHolder.getClass();
        LifecycleEvent.Companion.getClass();
        LifecycleState lifecycleState = this.state;
        LifecycleEvent lifecycleEventC = EventMapper.upTo(lifecycleState);
        Runnable runnable = callbackHolder.runnable;
        CopyOnWriteArrayList<ObserverHandle> copyOnWriteArrayList = callbackHolder.observers;
        ObserverHandle observerHandle = this.observer;
        if (lifecycleEvent == lifecycleEventC) {
            copyOnWriteArrayList.add(observerHandle);
            runnable.run();
            return;
        }
        // ON_DESTROY is checked only after the upTo comparison; it goes through removeObserver and
        // does not run the runnable.
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            callbackHolder.removeObserver(observerHandle);
        } else if (lifecycleEvent == EventMapper.downFrom(lifecycleState)) {
            copyOnWriteArrayList.remove(observerHandle);
            runnable.run();
        }
    }
}
