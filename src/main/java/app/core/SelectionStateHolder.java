package app.core;

/** A text field's selection state: whether it shows a selection, a cursor or neither. */
public final class SelectionStateHolder {
    private SelectionMode mode = SelectionMode.None;

    public SelectionMode getMode() {
        return mode;
    }

    public void setMode(SelectionMode mode) {
        this.mode = mode;
    }
}
