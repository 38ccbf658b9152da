/*
 * Draw callback whose branch is fixed by kind. Kinds 0 and 1 pass value to DrawOps.drawRect with
 * an alpha read from the ValueHolder2 in source. Any other kind treats value as a packed size and
 * source as PaddingValues, and clips the content drawing to a band worked out from them. Every
 * branch returns UnitValue.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.internal.Lambda;

public final class DrawLambda extends Lambda implements UnaryFunction {

  public final int kind;
  public final long value;
  public final Object source;

  public DrawLambda(int i, long value, Object source) {
    super(1);
    kind = i;
    this.value = value;
    this.source = source;
  }

  @Override
  public Object invoke(Object drawScope) {
    switch (kind) {
      case 0:
        DrawScope scope = (DrawScope) drawScope;
        // Kind 0 clamps the holder's number into 0 to 1, so 1.4, for example, draws at alpha 1.0.
        float alpha =
                PlayerHolder3.coerceIn(
                        ((Number) ((ValueHolder2) source).getValue()).floatValue(),
                        0.0f,
                        1.0f);
        DrawOps.drawRect(scope, value, 0, alpha, null, 118);
        return UnitValue.INSTANCE;
      case 1:
        scope = (DrawScope) drawScope;
        // Kind 1 passes the number through without clamping.
        alpha = ((Number) ((ValueHolder2) source).getValue()).floatValue();
        DrawOps.drawRect(scope, value, 0, alpha, null, 118);
        return UnitValue.INSTANCE;
      default:
        ContentDrawScope centerScope = (ContentDrawScope) drawScope;
        long indicatorWidth = value;
        float indicatorHeight = PackedSize.getHeight(indicatorWidth);
        // A height of zero or less skips clipping and draws the content as it is.
        if (indicatorHeight > 0.0f) {
          float strokeWidth = centerScope.getDensity() * IndicatorMetrics.STROKE_WIDTH;
          float indicatorInset =
                  centerScope.getDensity() * DrawHelpers.leftPadding(
                          (PaddingValues) source, centerScope.getLayoutDirection())
                  - strokeWidth;
          // Example: with strokeWidth 2, inset 10 and height 20, indent is 2*2 + 30 = 34. Left to
          // right, the band spans 10 to 34. Right to left, with a canvas height of 100, it spans
          // 100 - 34 = 66 to 100 - 10 = 90. A negative inset is clamped to 0 for the edges but
          // still lowers indent.
          float indent = strokeWidth * 2 + (indicatorHeight + indicatorInset);
          float left;
          long canvasSize = DrawHelpers.size(centerScope);
          switch (centerScope.getLayoutDirection()) {
            default:
              left = PlayerHolder3.coerceAtLeast(indicatorInset, 0.0f);
              break;
            case Rtl:
              left =
                      PackedSize.getHeight(canvasSize)
                              - indent;
              break;
          }
          float right = indent;
          switch (centerScope.getLayoutDirection()) {
            case Rtl:
              right =
                      PackedSize.getHeight(canvasSize)
                              - PlayerHolder3.coerceAtLeast(indicatorInset, 0.0f);
              break;
            default:
          }
          float indicatorWidth_2 = PackedSize.getWidth(indicatorWidth);
          // The band is centred on y = 0 and reaches half the packed width above and below it.
          float top = -indicatorWidth_2 / 2;
          float bottom = indicatorWidth_2 / 2;
          DrawContext drawHostScopeHolder = centerScope.getDrawContext();
          long drawHostScopeSize = canvasSize;
          // The canvas is saved before the clip and restored in finally, so later drawing is not
          // clipped even if drawContent throws.
          drawHostScopeHolder.getCanvas().save();
          try {
            DrawHelpers.clipRect(drawHostScopeHolder.getTransform(), left, top, right, bottom, 0);
            centerScope.drawContent();
          } finally {
            PathBuilder2.restoreCanvas(drawHostScopeHolder, drawHostScopeSize);
          }
        } else {
          centerScope.drawContent();
        }
        return UnitValue.INSTANCE;
    }
  }
}
