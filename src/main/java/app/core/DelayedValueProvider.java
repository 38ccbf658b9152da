/*
 * Supplies a long value on demand: each getValue call asks the held TargetHolder for its value,
 * passing the fixed inverted flag.
 */
package app.core;

public final class DelayedValueProvider implements ComposeState {
    public final TargetHolder source;
    public final boolean inverted;

    public DelayedValueProvider(TargetHolder targetHolder, boolean z) {
        this.source = targetHolder;
        this.inverted = z;
    }

    @Override
    public final long getValue() {
        return this.source.valueFor(this.inverted);
    }
}
