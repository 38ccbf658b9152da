package app.core;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Static int arrays, filled once when the class initializes.
 */
public abstract class ThemeAttrs {
    public static final int[] PRIMARY_ATTRS;
    public static final int[] SECONDARY_ATTRS;

    static {
        PRIMARY_ATTRS = new int[]{2130969247, 2130969769};
        SECONDARY_ATTRS = new int[]{16842931, 2130969260, 2130969261, 2130969262, 2130969311, 2130969321, 2130969322};
    }

    /** Material's MaterialAttributes.resolve: the theme's value of the attribute, or null while the theme has none. */
    public static android.util.TypedValue resolve(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    /** Material's MaterialAttributes.resolveBoolean: a boolean theme attribute, or the default while the theme has none. */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
