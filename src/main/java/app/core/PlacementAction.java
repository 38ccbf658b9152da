/*
 * Deferred action that places a layer's lookahead placeable at a fixed packed position. It looks
 * for a placement scope in the lookahead chain: when the root is in lookahead it uses the
 * coordinator's wrapped lookahead, and otherwise it uses the lookahead of the wrapped coordinator.
 * If neither gives a scope, the owner's placement scope is used.
 */
package app.core;

import androidx.compose.ui.node.Owner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlacementAction extends Lambda implements Function0 {
    public final PlacementLayer layer;
    public final Owner owner;
    /**
     * position is a packed long offset that is passed unchanged to PlacementArea.place.
     */
    public final long position;

    public PlacementAction(PlacementLayer layer, Owner owner, long j) {
        super(0);
        this.layer = layer;
        this.owner = owner;
        this.position = j;
    }

    @Override
    public final Object invoke() {
        PlacementLayer layer = this.layer;
        PlacementArea scope = null;
        if (Coerce.isLookahead(layer.root)) {
            LookaheadPlacement lookahead = layer.coordinator().wrapped;
            if (lookahead != null) {
                scope = lookahead.scope;
            }
        } else {
            NodeCoordinatorBase wrapped = layer.coordinator().wrapped;
            if (wrapped != null) {
                LookaheadPlacement lookahead = wrapped.lookahead();
                if (lookahead != null) {
                    scope = lookahead.scope;
                }
            }
        }
        // Falls back to the owner's scope when no lookahead scope is found
        if (scope == null) {
            // The owner must be an AndroidOwner for this cast to succeed.
            scope = ((AndroidOwner) this.owner).getPlacementScope();
        }
        LookaheadPlaceable placeable = layer.coordinator().lookahead();
        cw0.s(placeable);
        PlacementArea.place(scope, placeable, this.position);
        return d12.a;
    }
}
