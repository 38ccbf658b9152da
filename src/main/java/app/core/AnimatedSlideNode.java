/*
 * Measures and places a child while an enter/exit visibility transition runs. It animates the
 * child's size, a slide offset and an extra alignment offset, and builds a graphics-layer block
 * from two layer animations and a transform origin. measure first refreshes the cached alignment
 * from the transition state. It then either passes the child through unchanged or runs the
 * animations, which share lastSize as their base size. lastSize is written only in the
 * measureScope.Q() branch and is restored to Constants2.DEFAULT_SIZE by reset.
 */
package app.core;

import app.core.L50;
import app.core.ON0;
import app.core.Rf1;
import kotlin.jvm.functions.Function0;
import app.core.Zv0;
import app.core.f40;
import app.core.m40;
import app.core.o30;
import app.core.qA0;
import app.core.uO0;
import app.core.yO0;
import app.core.zO0;

public final class AnimatedSlideNode extends AbstractNodeBase implements MeasureModifierNode {
    public ComposableSlot visibleTransition;
    public TransitionAnimation sizeAnimation;
    public TransitionAnimation offsetAnimation;
    public TransitionAnimation alphaAnimation;
    public m40 enterData;
    public L50 exitData;
    public Function0 shouldAnimate;
    public f40 transitionData;
    /**
     * Alignment chosen once per transition; it is null whenever the current and target visibility
     * states match.
     */
    public Alignment2 cachedSpec;
    public final VisibilityTransitionLambda sizeSpec;
    public final VisibilityTransitionLambda alphaSpec;
    /**
     * Packed size used as the base for the size, offset and alignment animations;
     * Constants2.DEFAULT_SIZE means no size has been recorded yet.
     */
    public long lastSize;


    public AnimatedSlideNode(ComposableSlot visibleTransition, TransitionAnimation sizeAnimation, TransitionAnimation offsetAnimation, TransitionAnimation alphaAnimation, m40 enterData, L50 exitData, Function0 shouldAnimate, f40 transitionData) {
        this.visibleTransition = visibleTransition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.alphaAnimation = alphaAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.shouldAnimate = shouldAnimate;
        this.transitionData = transitionData;

        this.lastSize = Constants2.DEFAULT_SIZE;
        MusicPlayerUtils.constraintsOf(0, 0, 15);
        // The two lambdas are bound to this node and told apart by the 0/1 selector; they are
        // passed as the first argument to animate for the size animation and the alphaAnimation
        // offset.
        sizeSpec = new VisibilityTransitionLambda(this, 0);
        alphaSpec = new VisibilityTransitionLambda(this, 1);
    }

    /**
     * Intrinsic queries ignore the transition: each one is forwarded to the child measurable with
     * the same size argument.
     */
    @Override
    public final int minIntrinsicWidth(Zv0 intrinsicMeasureScope, uO0 intrinsicMeasurable, int size) {
        return intrinsicMeasurable.n(size);
    }

    @Override
    public final int minIntrinsicHeight(Zv0 intrinsicMeasureScope, uO0 intrinsicMeasurable, int size) {
        return intrinsicMeasurable.m(size);
    }

    @Override
    public final int maxIntrinsicWidth(Zv0 intrinsicMeasureScope, uO0 intrinsicMeasurable, int size) {
        return intrinsicMeasurable.K(size);
    }

    @Override
    public final yO0 measure(final zO0 measureScope, uO0 measurable, long constraints) {
        // Matching states mean no transition is in progress, so the alignment is dropped. Once the
        // states differ, resolveTargetSize runs only on the first pass and its result is kept, or
        // Alignments.DEFAULT if it finds none, until the states match again.
        if (visibleTransition.getCurrentState() == visibleTransition.targetState.getValue()) {
            this.cachedSpec = null;
        } else if (this.cachedSpec == null) {
            Alignment2 resolved = resolveTargetSize();
            this.cachedSpec = resolved == null ? Alignments.DEFAULT : resolved;
        }
        // sizes are packed with the width in the high 32 bits and the height in the low 32 bits
        if (measureScope.Q()) {
            // When measureScope.Q() is true, the child is placed at its own size and that size is
            // saved so later animated passes start from it.
            final Rf1 placeable = measurable.v(constraints);
            long packedSize = ON0.a(placeable.a_4, placeable.b);
            this.lastSize = packedSize;
            return measureScope.m0((int) (packedSize >> 32), (int) (packedSize & 0xFFFFFFFFL), o30.a_4, new PlacementLambda(placeable, 3));
        }
        // With animation switched off, the child keeps its own size and position, and lastSize is
        // left unchanged.
        if (!((Boolean) this.shouldAnimate.invoke()).booleanValue()) {
            final Rf1 placeable = measurable.v(constraints);
            return measureScope.m0(placeable.a_4, placeable.b, o30.a_4, new PlacementLambda(placeable, 4));
        }
        f40 transitionData = this.transitionData;
        TransitionAnimation sizeAnim = transitionData.a;
        m40 enter = transitionData.d;
        L50 exit = transitionData.e;
        // Each layer slot of transitionData that is absent yields a null state, and the layer
        // block accepts nulls.
        AnimatedState firstLayerState = sizeAnim != null ? sizeAnim.animate(new SlideProvider(enter, exit, 0), new SlideProvider(enter, exit, 1)) : null;

        AnimatedState secondLayerState;
        TransitionAnimation secondLayerAnim = transitionData.b;
        if (secondLayerAnim != null) {
            secondLayerState = secondLayerAnim.animate(new SlideProvider(enter, exit, 2), new SlideProvider(enter, exit, 3));
        } else {
            secondLayerState = null;
        }
        // If the visibility state is PreEnter, the enter transition's origin is used first and the
        // exit one as a fallback. Otherwise the order is reversed. The result is null when neither
        // sets an origin.
        TransformOriginValue transformOrigin = transitionData.c.getCurrentState() == VisibilityState.PreEnter ? enter.a_4.d != null ? new TransformOriginValue(enter.a_4.d.b) : exit.a_4.d != null ? new TransformOriginValue(exit.a_4.d.b) : null : exit.a_4.d != null ? new TransformOriginValue(exit.a_4.d.b) : enter.a_4.d != null ? new TransformOriginValue(enter.a_4.d.b) : null;

        TransitionAnimation originAnim = transitionData.f;
        AnimatedState originState;
        if (originAnim != null) {
            originState = originAnim.animate(MappingFunction.VARIANT_14, new DispatchFunction(transformOrigin, enter, exit, 10));
        } else {
            originState = null;
        }
        DispatchFunction layerBlock = new DispatchFunction(firstLayerState, secondLayerState, originState, 9);
        final Rf1 placeable = measurable.v(constraints);
        long measuredSize = ON0.a(placeable.a_4, placeable.b);
        // The base falls back to the size just measured only while lastSize still holds
        // DEFAULT_SIZE, for example right after construction or reset.
        long baseSize = !SizeValue.isEqual(this.lastSize, Constants2.DEFAULT_SIZE) ? this.lastSize : measuredSize;
        TransitionAnimation sizeAnimation = this.sizeAnimation;
        AnimatedState animatedSize = null;
        if (sizeAnimation != null) {
            animatedSize = sizeAnimation.animate(this.sizeSpec, new TransitionValueLambda(this, baseSize, 0));
        }
        if (animatedSize != null) {
            // A running size animation replaces the measured size, so the child can be drawn
            // larger or smaller than it measured.
            measuredSize = ((SizeValue) animatedSize.getValue()).value;
        }
        // The size reported to the parent comes from the constraints and the chosen size; it is
        // unpacked into width and height when the result is returned.
        final long constrainedSize = MusicPlayerUtils.packSizes(constraints, measuredSize);
        TransitionAnimation offsetAnimation = this.offsetAnimation;
        // Without an offset animation the slide offset is 0.
        long offset = offsetAnimation != null ? ((OffsetValue) offsetAnimation.animate(MappingFunction.VARIANT_19, new TransitionValueLambda(this, baseSize, 1)).getValue()).value : 0L;
        TransitionAnimation alphaAnimation = this.alphaAnimation;
        long alignmentOffset = alphaAnimation != null ? ((OffsetValue) alphaAnimation.animate(this.alphaSpec, new TransitionValueLambda(this, baseSize, 2)).getValue()).value : 0L;
        Alignment2 alignment = this.cachedSpec;
        // The alignment always uses left-to-right direction; without a cached alignment it
        // contributes 0, and the alphaAnimation offset is then added on top.
        final long placementOffset = OffsetValue.plus(alignment != null ? alignment.align(baseSize, constrainedSize, qA0.Ltr) : 0L, alignmentOffset);
        return measureScope.m0((int) (constrainedSize >> 32), (int) (constrainedSize & 0xFFFFFFFFL), o30.a_4, new SlidePlacement(placeable, placementOffset, offset, layerBlock, 1));
    }

    @Override
    public final int maxIntrinsicHeight(Zv0 intrinsicMeasureScope, uO0 intrinsicMeasurable, int size) {
        return intrinsicMeasurable.c(size);
    }

    @Override
    public final void reset() {
        // After this, the next animated measure uses the child's freshly measured size as its base
        // again.
        this.lastSize = Constants2.DEFAULT_SIZE;
    }

    public final Alignment2 resolveTargetSize() {
        // For a PreEnter to Visible transition the enter data's alignment is used first and the
        // exit data's second. For any other transition the order is swapped. The result is null if
        // neither sets one.
        if (this.visibleTransition.getTransition().contains(VisibilityState.PreEnter, VisibilityState.Visible)) {
            ChangeSizeParams changeSizeParams = this.enterData.a_4.c;
            return changeSizeParams != null && changeSizeParams.alignment != null ? changeSizeParams.alignment : this.exitData.a_4.c != null ? this.exitData.a_4.c.alignment : (Alignment2) null;
        }
        ChangeSizeParams changeSizeParams2 = this.exitData.a_4.c;
        return changeSizeParams2 != null && changeSizeParams2.alignment != null ? changeSizeParams2.alignment : this.enterData.a_4.c != null ? this.enterData.a_4.c.alignment : (Alignment2) null;
    }
}
