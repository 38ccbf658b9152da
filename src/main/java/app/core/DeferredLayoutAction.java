/*
 * Places a layer for source as a deferred, no-argument callback that carries every placement
 * parameter. With index 0 it looks up a node from bounds using the source's index. If no node is
 * found, it places the layer at once through the owner. Otherwise it builds another index-0 action
 * for the found node and hands it to clipState.runWhenReady, so placement waits and repeats node
 * by node until a lookup returns null. Any other index looks up the node once and calls
 * placeLayerAt with the result directly, whether or not a node was found.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredLayoutAction extends Lambda implements Function0 {
    public final int index;

    public final NodeCoordinatorBase owner;
    public final AbstractNodeBase bounds;
    public final DeferredSource source;
    public final long offset;
    public final ClipState clipState;
    public final boolean clip;
    public final boolean flag;
    public final float elevation;

    public DeferredLayoutAction(NodeCoordinatorBase nodeCoordinatorBase, AbstractNodeBase abstractNodeBase, DeferredSource deferredSource, long j, ClipState clipState, boolean z, boolean z2, float f, int i) {
        super(0);
        this.index = i;
        this.owner = nodeCoordinatorBase;
        this.bounds = abstractNodeBase;
        this.source = deferredSource;
        this.offset = j;
        this.clipState = clipState;
        this.clip = z;
        this.flag = z2;
        this.elevation = f;
    }

    @Override
    public final Object invoke() {
        ClipState clipState;
        NodeCoordinatorBase nodeCoordinatorBase;
        switch (this.index) {
            case 0:
                int index = this.source.getIndex();
                AbstractNodeBase clipState2 = this.bounds;
                AbstractNodeBase findNode = ClientStream.findNode(clipState2, index);
                boolean z2 = this.flag;
                NodeCoordinatorBase nodeCoordinatorBase2 = this.owner;
                DeferredSource deferredSource2 = this.source;
                long j2 = this.offset;
                ClipState clipState3 = this.clipState;
                boolean z3 = this.clip;
                // A null lookup ends the chain: the offset, clip state and both flags reach
                // placeLayer unchanged.
                if (findNode == null) {
                    nodeCoordinatorBase2.placeLayer(deferredSource2, j2, clipState3, z3, z2);
                } else {
                    // The new action copies every field except bounds, which becomes the found
                    // node. It keeps index 0 so that it repeats this check when it runs.
                    DeferredLayoutAction deferredLayoutAction = new DeferredLayoutAction(nodeCoordinatorBase2, findNode, deferredSource2, j2, clipState3, z3, z2, this.elevation, 0);
                    clipState3.runWhenReady(findNode, this.elevation, z2, deferredLayoutAction);
                }
                return UnitValue.INSTANCE;
            default:
                int index2 = this.source.getIndex();
                AbstractNodeBase clipState4 = this.bounds;
                AbstractNodeBase findNode2 = ClientStream.findNode(clipState4, index2);
                clipState = this.clipState;
                long j3 = this.offset;
                DeferredSource deferredSource3 = this.source;
                boolean z4 = this.clip;
                nodeCoordinatorBase = this.owner;
                // Unlike case 0, a null findNode2 is passed straight to placeLayerAt, together
                // with the elevation.
                nodeCoordinatorBase.placeLayerAt(findNode2, deferredSource3, j3, clipState, z4, this.flag, this.elevation);
                return UnitValue.INSTANCE;
        }
    }
}
