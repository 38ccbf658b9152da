package app.core;

/**
 * A two-way choice as a switch row hands it: when selected the state takes onValue, otherwise
 * offValue (StateUpdateLambda case 1 writes the one picked).
 */
public final class ToggleValue {
    public final boolean selected;
    public final Object onValue;
    public final Object offValue;

    public ToggleValue(boolean selected, Object onValue, Object offValue) {
        this.selected = selected;
        this.onValue = onValue;
        this.offValue = offValue;
    }
}
