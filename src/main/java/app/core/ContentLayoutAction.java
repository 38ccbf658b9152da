/*
 * Places the measured parts of a text-field-like layout inside a placement scope. It uses density,
 * layout direction and the padding, fraction and isReversed values from paddingValues. Leading and
 * trailing are centered vertically in the height above the container, the middle items are lined
 * up across from the left, and the container sits at the bottom. The background and text items are
 * placed every time; every other item is skipped when null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ContentLayoutAction extends Lambda implements Function1 {
    /**
     * Supplies the fraction, dp padding and isReversed flag that drive vertical positions and the
     * prefix's slide.
     */
    public final LayoutParams paddingValues;
    public final int height;
    public final int width;
    public final Placeable leadingItem;
    public final Placeable trailingItem;
    public final Placeable labelItem;
    public final Placeable trailingIconItem;
    public final Placeable textItem;
    public final Placeable prefixItem;
    public final Placeable suffixItem;
    public final Placeable backgroundItem;
    public final Placeable containerItem;
    public final DensityProvider density;

    public ContentLayoutAction(int height, int width, Placeable leadingItem, Placeable trailingItem, Placeable labelItem, Placeable trailingIconItem, Placeable textItem, Placeable prefixItem, Placeable suffixItem, Placeable backgroundItem, Placeable containerItem, LayoutParams paddingValues, DensityProvider density) {
        super(1);

        this.height = height;
        this.width = width;
        this.leadingItem = leadingItem;
        this.trailingItem = trailingItem;
        this.labelItem = labelItem;
        this.trailingIconItem = trailingIconItem;
        this.textItem = textItem;
        this.prefixItem = prefixItem;
        this.suffixItem = suffixItem;
        this.backgroundItem = backgroundItem;
        this.containerItem = containerItem;
        this.paddingValues = paddingValues;
        this.density = density;
    }

    @Override
    public final Object invoke(Object arg) {
        PlacementScope scope = (PlacementScope) arg;
        LayoutParams params = this.paddingValues;
        float fraction = params.fraction;
        DensityProvider densityProvider = this.density;
        float densityValue = densityProvider.getDensity();
        LayoutDirection layoutDirection = densityProvider.getLayoutDirection();
        float baseSpacing = LayoutConstants.baseSpacing;
        // Placed first, at the origin, so later placements draw over it.
        PlacementScope.placeAtOffset(scope, this.backgroundItem, 0L);
        Placeable container = this.containerItem;
        int containerHeight = LayoutUtils.offsetFor(container);
        // available is the height left above the bottom container; vertical centering uses it
        // rather than the full height.
        int available = this.height - containerHeight;
        ColorScheme2 padding = params.padding;
        // Padding is in dp; multiplying by density and rounding gives pixels.
        int topPadding = ConstraintHelper.roundToInt(padding.top * densityValue);
        int startPadding = ConstraintHelper.roundToInt(androidx.compose.foundation.layout.a_2.f(padding, layoutDirection) * densityValue);
        float spacing = LayoutUtils.spacingDp * densityValue;
        Placeable leading = this.leadingItem;
        if (leading != null) {
            // Centered in available height at x 0; for example, available 56 and height 24 give
            // (56 - 24) / 2 = 16 as the centering argument.
            PlacementScope.placeAt(scope, leading, 0, MessageFormatter.alignCenter(1, 0f, (available - leading.height) / 2.0F));
        }

        boolean isReversed = params.isReversed;
        Placeable prefix = this.prefixItem;
        if (prefix != null) {
            // Moves between its expanded and collapsed position as the fraction changes
            int y = AppRuntimeCallback.computeOffset(isReversed ? MessageFormatter.alignCenter(1, 0f, (available - prefix.height) / 2.0F) : topPadding, fraction, -(prefix.height / 2));
            // The x position slides with fraction. With leading width 48 px, spacing 16 px and
            // fraction 0.5, it is round(0.5 * 32) + startPadding = 16 + startPadding; at fraction
            // 1, or with no leading item, it is startPadding alone.
            PlacementScope.placeAt(scope, prefix, ConstraintHelper.roundToInt(leading == null ? 0f : (1 - fraction) * (LayoutUtils.itemWidth(leading) - spacing)) + startPadding, y);
        }

        Placeable label = this.labelItem;
        if (label != null) {
            PlacementScope.placeAt(scope, label, LayoutUtils.itemWidth(leading), LayoutConstants.computeY(isReversed, available, topPadding, prefix, label));
        }

        int leadingWidth = LayoutUtils.itemWidth(leading);
        // Text and suffix share this x, just past the leading and label widths.
        int textX = LayoutUtils.itemWidth(label) + leadingWidth;
        Placeable text = this.textItem;
        PlacementScope.placeAt(scope, text, textX, LayoutConstants.computeY(isReversed, available, topPadding, prefix, text));
        Placeable suffix = this.suffixItem;
        if (suffix != null) {
            PlacementScope.placeAt(scope, suffix, textX, LayoutConstants.computeY(isReversed, available, topPadding, prefix, suffix));
        }

        int totalWidth = this.width;
        Placeable trailing = this.trailingItem;
        Placeable trailingIcon = this.trailingIconItem;
        if (trailingIcon != null) {
            // Right-aligned against the trailing item, or against the full width when there is no
            // trailing item.
            PlacementScope.placeAt(scope, trailingIcon, totalWidth - LayoutUtils.itemWidth(trailing) - trailingIcon.width, LayoutConstants.computeY(isReversed, available, topPadding, prefix, trailingIcon));
        }

        if (trailing != null) {
            PlacementScope.placeAt(scope, trailing, totalWidth - trailing.width, MessageFormatter.alignCenter(1, 0f, (available - trailing.height) / 2.0F));
        }

        if (container != null) {
            // Its top edge starts where the available area ends.
            PlacementScope.placeAt(scope, container, 0, available);
        }

        return UnitValue.INSTANCE;
    }
}
