/*
 * Static helpers around Android's BoringLayout. measureBoring decides whether text fits the
 * single-line boring case and returns its metrics. createBoringLayout builds the layout from those
 * metrics and the given width, alignment, spacing and ellipsizing settings.
 */
package app.core;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/** Factory for Boring layout */
public abstract class BoringLayoutFactory {

  /** Create a Boring layout instance. */
  public static final BoringLayout createBoringLayout(
      CharSequence str,
      TextPaint paint,
      int width,
      Layout.Alignment align,
      float spacingMult,
      float spacingAdd,
      BoringLayout.Metrics metrics,
      boolean includePad,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    return new BoringLayout(
        str,
        paint,
        width,
        align,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        ellipsize,
        ellipsizedWidth);
  }

  public static final BoringLayout.Metrics measureBoring(
      CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
    // Right-to-left text is never treated as boring: the direction check spans the whole text.
    // Such text returns null, the same value isBoring gives for text that is not boring.
    if (!textDir.isRtl(text, 0, text.length())) {
      return BoringLayout.isBoring(text, paint, /* metrics= */ null);
    }
    return null;
  }
}
