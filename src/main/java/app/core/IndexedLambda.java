package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy row's content type by index. Kind 7 (StateUpdateLambda case 7, the row's items(list) with
 * no content type given) answers foundation's default for every item: null, one type for all.
 * Kind 18 places SimpleGraphicsLayerModifier's measured child at 0, 0 in a layer that the node's
 * layerBlock sets up.
 */
public final class IndexedLambda extends Lambda implements Function1 {
    public final int kind;
    public final List items;
    public final Object placeable;
    public final Object node;

    public IndexedLambda(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
        this.placeable = null;
        this.node = null;
    }

    public IndexedLambda(Object placeable, int kind, Object node) {
        super(1);
        this.kind = kind;
        this.items = null;
        this.placeable = placeable;
        this.node = node;
    }

    @Override
    public Object invoke(Object index) {
        if (kind == 18) {
            ((Placeable.PlacementScope) index).placeWithLayer((Placeable) placeable, 0, 0, 0.0f,
                    ((SimpleGraphicsLayerModifier) node).layerBlock);
            return UnitValue.INSTANCE;
        }
        return null;
    }
}
