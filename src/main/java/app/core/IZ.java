package app.core;

/**
 * Compose's Dp text: the value with .dp, or Dp.Unspecified.
 */
public final class IZ {
    public static String b(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
