/*
 * Holds the fill, transform, stroke width, opacity, dash pattern, trim start and end, offset and
 * miter limit given to its constructor, none of which it changes.
 */
package app.core;

public final class ShapeLayerFactory implements ContentFactory {
  public final FillSpec fill;
  public final ListStateSource transform;
  public final AnimatableShapeValue strokeWidth;
  public final ListShaderPaint opacity;
  public final AnimatableShapeValue dashPattern;
  public final ListShaderPaint trimStart;
  public final ListShaderPaint trimEnd;
  public final ListShaderPaint offset;
  public final ListShaderPaint miterLimit;

  public ShapeLayerFactory(FillSpec fill, ListStateSource transform,
      AnimatableShapeValue strokeWidth, ListShaderPaint opacity, AnimatableShapeValue dashPattern, ListShaderPaint trimStart, ListShaderPaint trimEnd, ListShaderPaint offset, ListShaderPaint miterLimit) {
    this.fill = fill;
    this.transform = transform;
    this.strokeWidth = strokeWidth;
    this.opacity = opacity;
    this.dashPattern = dashPattern;
    this.trimStart = trimStart;
    this.trimEnd = trimEnd;
    this.offset = offset;
    this.miterLimit = miterLimit;
  }

  @Override
  public ListUpdater createContent(RenderHost renderHost, RenderComposition snackbarState, RenderLayer filterChipState) {
    // Every call returns null whatever the host, composition and layer, so callers of this factory
    // get no content object to draw.
    return null;
  }
}
