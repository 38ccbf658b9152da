/*
 * Static wrappers around android.graphics.ColorSpace that read the value range of component 0 and
 * construct RGB spaces either from explicit transfer functions or from transfer parameters.
 */
package app.core;

import android.graphics.ColorSpace;

/**
 * Simple helper class for static methods
 */
public abstract class ColorSpaceHelper {
  public static void noOp() {
  }

  public static float minValue(ColorSpace requestedColorSpace) {
    // Only component 0 is queried, so spaces whose components have different ranges report just
    // the first one.
    return requestedColorSpace.getMinValue(0);
  }

  public static float maxValue(ColorSpace requestedColorSpace) {
    return requestedColorSpace.getMaxValue(0);
  }

  public static ColorSpace.Rgb createRgbColorSpace(
      String name,
      float[] xyz,
      float[] primaries,
      DoubleOperatorAdapter oetf,
      DoubleOperatorAdapter eotf,
      float min,
      float max
  ) {
    return new ColorSpace.Rgb(name, xyz, primaries, oetf, eotf, min, max);
  }


  public static ColorSpace.Rgb createRgbColorSpaceWithParameters(
      String name,
      float[] xyz,
      float[] primaries,
      ColorSpace.Rgb.TransferParameters parameters
  ) {
    return new ColorSpace.Rgb(name, xyz, primaries, parameters);
  }


  public static ColorSpace.Rgb.TransferParameters createTransferParameters(
      double g,
      double a,
      double b,
      double c,
      double d,
      double e,
      double f
  ) {
    // The seven values are forwarded positionally in the order received.
    return new ColorSpace.Rgb.TransferParameters(g, a, b, c, d, e, f);
  }
}
