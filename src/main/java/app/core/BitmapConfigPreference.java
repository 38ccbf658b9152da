/*
 * Two bitmap config preferences, with PREFER_ARGB_8888 chosen as DEFAULT.
 */
package app.core;

public enum BitmapConfigPreference {

    PREFER_ARGB_8888,

    PREFER_RGB_565;

    public static final BitmapConfigPreference DEFAULT =
            BitmapConfigPreference.PREFER_ARGB_8888;

}
