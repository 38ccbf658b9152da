/*
 * Shared spacing, text size, corner and border constants. The float spacing values and PADDING all
 * resolve to BaseDimens.spacing, so they change together; SMALL_SPACING does not.
 */
package app.core;

public abstract class Dimens {
    public static final float DEFAULT_SPACING = BaseDimens.spacing;
    public static final float ITEM_SPACING = DEFAULT_SPACING;
    public static final int SMALL_SPACING = 5;
    public static final float LARGE_SPACING = ITEM_SPACING;
    public static final int TEXT_SIZE_SMALL = 18;
    public static final int MEDIUM_TEXT_SIZE = 18;
    public static final float CORNER_RADIUS = BaseDimens.radius;
    public static final int BORDER_WIDTH = 10;
    public static final float PADDING = LARGE_SPACING;
}
