package app.core;

/**
 * A text field's selection manager as its back key handler calls it (MultiActionLambda 20):
 * reset drops the selection, leaving the cursor at the given position (null: where it is).
 */
public final class TargetHolder {
    public final SelectionStateHolder state;
    public Object position;

    public TargetHolder(SelectionStateHolder state) {
        this.state = state;
    }

    public void reset(Object position) {
        this.position = position;
        state.setMode(SelectionMode.None);
    }
}
