/*
 * Collect step that takes the EffectCallback in object slot 0 of the state and appends it to the
 * sink's item list; slot 0 is named "effect".
 */
package app.core;

import java.util.ArrayList;

public final class EffectFieldInfo extends Applier2 {
    /**
     * Shared instance; passes counts 0, 1 and 1 to the base constructor.
     */
    public static final EffectFieldInfo DEFAULT_INSTANCE = new EffectFieldInfo(0, 1, 1);

    public EffectFieldInfo(int fieldCount, int switchCount, int arrayCount) {
        super(fieldCount, switchCount, arrayCount);
    }

    @Override
    public final void collect(Canvas4 state, Applier applier, MeasureInfo scope, MeasureSink output) {
        EffectCallback effect = (EffectCallback) state.get(0);
        ((ArrayList) output.items).add(effect);
    }

    @Override
    public final String getTypeName(int index) {
        return Assert.isEqual(index, 0) ? "effect" : super.getTypeName(index);
    }
}
