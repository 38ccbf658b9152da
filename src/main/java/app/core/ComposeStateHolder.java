package app.core;

import kotlin.jvm.functions.Function1;

/** A Compose state under the app's holder type (the memory screen's holders), reading and writing through it. */
public final class ComposeStateHolder implements MutableValueHolder {
    private final androidx.compose.runtime.State state;

    /** A read-only state (a collected flow) can be read only. */
    public ComposeStateHolder(androidx.compose.runtime.State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((androidx.compose.runtime.MutableState) state).setValue(value);
    }

    @Override
    public Object component1() {
        return state.getValue();
    }

    @Override
    public Function1 component2() {
        return ((androidx.compose.runtime.MutableState) state).component2();
    }
}
