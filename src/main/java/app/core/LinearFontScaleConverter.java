/*
 * Multiplies by a fixed factor to scale and divides by it to unscale, e.g. with 1.5, 14 scales to
 * 21 and 21 unscales to 14.
 */
package app.core;

/**
 * [FontScaleConverter] that can be used for a uniform scale.
 */
public final class LinearFontScaleConverter implements FontScaleConverter {
  public final float fontScale;

  public LinearFontScaleConverter(float fontScale) {
    this.fontScale = fontScale;
  }

  @Override
  public float unscale(float value) {
    // A fontScale of 0 gives infinity or NaN here.
    return value / fontScale;
  }

  @Override
  public float scale(float unspScaledValue) {
    return unspScaledValue * fontScale;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof LinearFontScaleConverter)) return false;
    LinearFontScaleConverter that = (LinearFontScaleConverter) other;
    // Float.compare and floatToIntBits agree on NaN and signed zero, which keeps equals and
    // hashCode consistent.
    return Float.compare(fontScale, that.fontScale) == 0;
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(fontScale);
  }

  @Override
  public String toString() {
    return PathBuilder2.appendFloatAndChar(new StringBuilder("LinearFontScaleConverter(fontScale="), fontScale, ')');
  }
}
