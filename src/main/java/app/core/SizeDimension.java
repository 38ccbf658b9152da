package app.core;

/**
 * One side of an image's target size, as AndroidUtils.toMeasureSpec works it out from a view: a
 * number of pixels (PixelDimension) or undefined (UndefinedDimension), for a side that wraps its
 * content.
 */
public abstract class SizeDimension {
}
