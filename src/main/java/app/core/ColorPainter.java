/*
 * Layout-aware node that reports size changes: on each remeasure it compares the new packed size
 * with the last one and calls the listener only when they differ, then stores the new size.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ColorPainter extends AbstractNodeBase implements LayoutAwareNode {
    public Function1 valueListener;
    public long colorValue;

    @Override
    public final void onPlaced(NodeCoordinatorBase nodeCoordinatorBase) {
    }

    @Override
    public final void onRemeasured(long j) {
        if (!IntSizeValue.areEqual(this.colorValue, j)) {
            this.valueListener.invoke(new IntSizeValue(j));
            this.colorValue = j;
        }
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }
}
