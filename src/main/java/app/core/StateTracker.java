package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateTracker {

    public Lifecycle.State state;

    public LifecycleEventObserver observer;

    // Passes the event on while the tracked state is lowered to the smaller of the
    // current and the target state; afterwards the target state is kept.
    public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State state1 = this.state;
        Checks.checkParameter(state1, "state1");
        if (targetState.compareTo(state1) < 0) {
            state1 = targetState;
        }
        this.state = state1;
        this.observer.onStateChanged(owner, event);
        // The target is stored only after the observer returns. While it runs, the observer sees
        // the lower of the old and new states.
        this.state = targetState;
    }
}
