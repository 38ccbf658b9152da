/*
 * Pairs a label with a value; toString gives the label, a space, then the value's own text.
 */
package app.core;

public final class LabeledValue extends CopyableBase {
    public final String label;
    public final CopyableBase value;

    public LabeledValue(String label, CopyableBase value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label + " " + value;
    }
}
