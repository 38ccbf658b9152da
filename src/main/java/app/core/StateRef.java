package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * A Compose snapshot state handed on under each of the app's names for it. Reads and writes go to
 * the runtime's state object, so composition still observes them.
 */
public final class StateRef implements AnimationState, MutableValueHolder, ObservedState, Vc1, MutableValue,
        ReadableState, SnapshotState, ObservableState {
    public final State state;

    public StateRef(State state) {
        this.state = state;
    }

    public static StateRef of(State state) {
        return state instanceof StateRef ? (StateRef) state : new StateRef(state);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableState) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
