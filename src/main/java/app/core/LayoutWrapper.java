/*
 * Coordinator for a layout node's own box. measure runs the node's measurePolicy over its
 * children, and drawAt and drawWithBlock place the layer and then report placement to the node's
 * measure pass. draw paints the placed children in sorted order and can add a debug border.
 * hitTest visits children from the last sorted child back to the first, and the intrinsic size
 * queries are forwarded to the node's intrinsics policy. The lookahead delegate is created in the
 * constructor when the node has a lookahead root, and otherwise only when ensureLookaheadDelegate
 * is called.
 */
package app.core;

import androidx.compose.ui.node.Owner;
import kotlin.jvm.functions.Function1;

public final class LayoutWrapper extends NodeCoordinatorBase {
    /**
     * Paint node for the layout-bounds border: red, alpha 1, mode 1. It is built once and shared
     * by every instance.
     */
    public static final LayoutNode2 sharedNode;

    public final LayoutState layoutState;
    public LookaheadDelegate lookaheadDelegate;

    static {
        LayoutNode2 node = AppGlobalState.createNode();
        node.setBackground(ColorValue.RED);
        node.setAlpha(1f);
        node.setMode(1);
        sharedNode = node;
    }

    public LayoutWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        layoutState = new LayoutState();
        layoutState.kind = 0;
        layoutState.coordinator = this;
        // Without a lookahead root the delegate stays null, so alignmentLine uses the measure-pass
        // path and isShared placement would fail its null check.
        lookaheadDelegate = layoutNode.lookaheadRoot != null ? new LookaheadWrapper(this) : null;
    }

    /**
     * Creates the delegate only if it is missing, so an existing delegate and its position are
     * kept.
     */
    @Override
    public final void ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) lookaheadDelegate = new LookaheadWrapper(this);
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() { return lookaheadDelegate; }

    @Override
    public final AbstractNodeBase getLayoutState() { return layoutState; }

    /**
     * The node counts as hit when the iterator accepts it, x passes Key2.isFinite, and either
     * there is no layer, clipping is off, or the layer reports x inside it.
     */
    @Override
    public final void hitTest(NodeIterator2 ni, long x, HitTestResult r, boolean isTouchEvent, boolean isInLayer) {
        var layout = this.layoutNode;
        boolean inBounds = false;
        if (ni.accepts(layout)) {
            if (Key2.isFinite(x)) {
                var layer = this.layer;
                if (layer == null || !isClipping || layer.isInLayer(x)) inBounds = true;
            }
            // For touch events a miss can still count when the distance to the minimum touch
            // target is finite. Children are then tested with isInLayer false.
            if (!inBounds && isTouchEvent) {
                float d = distanceToTouchTarget(x, getMinimumTouchTargetSize());
                if (!Float.isInfinite(d) && !Float.isNaN(d)) {
                    inBounds = true;
                    isInLayer = false;
                }
            }
        }
        if (inBounds) {
            int prevDepth = r.hitDepth;
            NodeList children = layout.getSortedChildren();
            // Children are visited from the last sorted index down to 0.
            if (children.size > 0) { Object[] content = children.content; int i = children.size - 1; do {
                LayoutNode child = (LayoutNode) content[i];
                if (child.isPlaced()) {
                    ni.hitTestChild(child, x, r, isTouchEvent, isInLayer);
                    long at = r.findBestHitDistance();
                    // The packed result holds a float distance in the upper 32 bits and an int in
                    // the lower 32. A negative distance with a non-zero flag either stops the scan
                    // or, when the hit is shared with siblings, moves hitDepth to the last entry
                    // and goes on to earlier children.
                    if (Float.intBitsToFloat((int) (at >> 32)) < 0 && (int) (at & 0xffffffffL) != 0) {
                        if (r.shareWithSiblings) { r.hitDepth = r.size - 1; }
                        else break;
                    }
                }
            } while (--i >= 0); }
            // hitDepth is restored to its value from before this node, so the depth changes made
            // in the child loop do not leak to the caller.
            r.hitDepth = prevDepth;
        }
    }

    /**
     * Runs performMeasure first and marks every child's measurePassDelegate with 3 before the
     * policy measures them. The returned Placeable is this coordinator.
     */
    @Override
    public final Placeable measure(long constraints) {
        performMeasure(constraints);
        var node = layoutNode;
        NodeList children = node.getChildren();
        if (children.size > 0) { Object[] content = children.content; int i = 0; do {
            ((LayoutNode) content[i]).getMeasurePassDelegate().measuredByParent = 3;
        } while (++i < children.size); }

        // The size returned by the policy becomes this coordinator's measured size, and onMeasured
        // runs only after it is set.
        setMeasuredSize(node.measurePolicy.measure(this, node.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    /**
     * A shared coordinator is drawn at its lookahead delegate's position instead of the one passed
     * in, and fails the null check if no delegate exists.
     */
    @Override
    public final void drawAt(long position, float zIndex, GraphicsLayer graphicsLayer) {
        if (isShared) {
            var wrapper = getLookaheadDelegate();
            Intrinsics.checkNotNull(wrapper);
            drawLayer(wrapper.position, zIndex, null, graphicsLayer);
        } else {
            drawLayer(position, zIndex, null, graphicsLayer);
        }
        // Shallow placement draws the layer but skips onPlaced and the node-placed notification.
        if (!isShallowPlacing) {
            onPlaced();
            this.layoutNode.getMeasurePassDelegate().onNodePlaced();
        }
    }

    /**
     * Same flow as drawAt, except that a layer block is passed instead of a graphics layer.
     */
    @Override
    public final void drawWithBlock(long position, float zIndex, Function1 layerBlock) {
        if (isShared) {
            var wrapper = getLookaheadDelegate();
            Intrinsics.checkNotNull(wrapper);
            drawLayer(wrapper.position, zIndex, layerBlock, null);
        } else {
            drawLayer(position, zIndex, layerBlock, null);
        }
        if (!isShallowPlacing) {
            onPlaced();
            this.layoutNode.getMeasurePassDelegate().onNodePlaced();
        }
    }

    /**
     * Placed children are drawn in sorted order from the first index. The border is drawn
     * afterwards, so it appears on top of them.
     */
    @Override
    public final void draw(Canvas canvas, GraphicsLayer graphicsLayer) {
        var node = layoutNode;
        Owner owner = LayoutNodeOwners.requireOwner(node);

        NodeList children = node.getSortedChildren();
        if (children.size > 0) { Object[] content = children.content; int i = 0; do {
            LayoutNode child = (LayoutNode) content[i];
            if (child.isPlaced()) child.draw(canvas, graphicsLayer);
        } while (++i < children.size); }

        // The owner is cast to AndroidOwner, so any other owner type throws ClassCastException
        // here.
        var ownerView = (AndroidOwner) owner;
        if (ownerView.getShowLayoutBounds()) {
            drawBorder(canvas, sharedNode);
        }
    }

    /**
     * Each of the four intrinsic queries passes the intrinsics policy's node's outer coordinator
     * and child measurables to that policy's measure policy. The other dimension is passed through
     * unchanged.
     */
    @Override
    public final int minIntrinsicWidth(int h) {
        var lookaheadScope = layoutNode.getIntrinsicsPolicy();
        return lookaheadScope.getMeasurePolicy().minIntrinsicWidth((NodeCoordinatorBase) ((LayoutNode) lookaheadScope.layoutNode).nodes.outerCoordinator,
                ((LayoutNode) lookaheadScope.layoutNode).getChildMeasurables(), h);
    }

    @Override
    public final int maxIntrinsicWidth(int h) {
        var lookaheadScope = layoutNode.getIntrinsicsPolicy();
        return lookaheadScope.getMeasurePolicy().maxIntrinsicWidth((NodeCoordinatorBase) ((LayoutNode) lookaheadScope.layoutNode).nodes.outerCoordinator,
                ((LayoutNode) lookaheadScope.layoutNode).getChildMeasurables(), h);
    }

    @Override
    public final int minIntrinsicHeight(int w) {
        var lookaheadScope = layoutNode.getIntrinsicsPolicy();
        return lookaheadScope.getMeasurePolicy().minIntrinsicHeight((NodeCoordinatorBase) ((LayoutNode) lookaheadScope.layoutNode).nodes.outerCoordinator,
                ((LayoutNode) lookaheadScope.layoutNode).getChildMeasurables(), w);
    }

    @Override
    public final int maxIntrinsicHeight(int w) {
        var lookaheadScope = layoutNode.getIntrinsicsPolicy();
        return lookaheadScope.getMeasurePolicy().maxIntrinsicHeight((NodeCoordinatorBase) ((LayoutNode) lookaheadScope.layoutNode).nodes.outerCoordinator,
                ((LayoutNode) lookaheadScope.layoutNode).getChildMeasurables(), w);
    }

    /**
     * Gives the lookahead delegate's answer when one exists; otherwise it lays out the children to
     * compute the line.
     */
    @Override
    public final int alignmentLine(AlignmentLine line) {
        var delegate = lookaheadDelegate;
        if (delegate != null) return delegate.alignmentLine(line);
        var node = layoutNode;
        MeasureState s = node.getLayoutDelegate().measurePass;
        boolean detached = s.detached;
        MeasurePassDelegate lines = s.alignmentLines;
        // A detached pass does not record that the lines were used.
        if (!detached) {
            var parent = s.parentDelegate;
            // If the parent is in layout state 1 the lines are marked as used during measure, and
            // dirty lines also set the parent's pending measure and layout flags. Any other parent
            // state marks them as used during layout.
            if (parent.layoutState == 1) {
                lines.usedDuringMeasure = true;
                if (lines.isDirty) {
                    parent.pendingMeasure = true;
                    parent.pendingLayout = true;
                }
            } else {
                lines.usedDuringLayout = true;
            }
        }
        // isPlacingForAlignment is set only for the duration of layoutChildren, and it is cleared
        // right after, before the value is looked up.
        s.getInnerCoordinator().isPlacingForAlignment = true;
        s.layoutChildren();
        s.getInnerCoordinator().isPlacingForAlignment = false;
        Integer value = (Integer) lines.values.get(line);
        // A line with no recorded value returns Integer.MIN_VALUE.
        return value != null ? value.intValue() : Integer.MIN_VALUE;
    }
}
