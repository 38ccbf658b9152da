/*
 * Holds a lazy list's fixed layout settings and builds one measured item per index. measureItem
 * looks up the index's key and content type in state, measures it through measureResult, and wraps
 * the placeables with the shared settings and the item provider's animator. The constructor
 * derives the item constraints, keeping the cross axis at the incoming maximum and leaving the
 * main axis at Integer.MAX_VALUE.
 */
package app.core;

import java.util.List;

public final class MeasuredItemFactory {
    public final ComposeScope state;
    public final ItemMeasurer measureScope;
    public final int itemCount;
    public final int spacing;
    public final EventQueue itemProvider;
    public final ItemMeasurer measureResult;
    public final VerticalAlignment alignment;
    public final VerticalAlignmentKey arrangement;
    public final boolean isVertical;
    public final boolean reverse;
    public final int startPadding;
    public final int endPadding;
    public final long mainAxisSize;
    public final long constraints;

    public MeasuredItemFactory(
            long constraints,
            boolean isVertical,
            ComposeScope state,
            ItemMeasurer measureScope,
            int itemCount,
            int spacing,
            VerticalAlignment alignment,
            VerticalAlignmentKey arrangement,
            boolean reverse,
            int startPadding,
            int endPadding,
            long mainAxisSize,
            EventQueue itemProvider
    ) {
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.reverse = reverse;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.mainAxisSize = mainAxisSize;
        this.itemProvider = itemProvider;
        this.state = state;
        // measureResult and measureScope refer to the same object; one is used for measuring and
        // the other for the layout direction.
        this.measureResult = measureScope;
        // Item constraints stay unbounded along the main axis.
        this.constraints = MusicPlayerUtils.constraintsOf(
                this.isVertical ? SizeSpec.maxWidth(constraints) : Integer.MAX_VALUE,
                (!this.isVertical ? SizeSpec.maxHeight(constraints) : Integer.MAX_VALUE),
                5
        );
    }

    /**
     * The constraints passed in, not the field, are used both for measuring and in the returned
     * item.
     */
    public final MeasuredListItem measureItem(int index, long constraints) {
        ComposeScope state = this.state;
        Object key = state.getKey(index);
        Object contentType = state.getContentType(index);
        List placeables = measureResult.measure(index, constraints);
        // Only the last item gets no trailing spacing; with itemCount 5 and spacing 8, indices 0
        // to 3 get 8 and index 4 gets 0.
        int mainAxisSpacing = index == itemCount - 1 ? 0 : spacing;
        LayoutDirectionKind layoutDirection = measureScope.scope.getLayoutDirection();
        return new MeasuredListItem(index, placeables, isVertical, alignment, arrangement, layoutDirection, reverse,
                startPadding, endPadding, mainAxisSpacing, mainAxisSize, key, contentType,
                itemProvider.animator, constraints);
    }
}
