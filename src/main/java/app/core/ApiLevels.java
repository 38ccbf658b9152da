/*
 * Flag, computed once at class load, for API 28+.
 */
package app.core;

import android.os.Build;

public abstract class ApiLevels {
    public static final boolean SDK_AT_LEAST_28 = Build.VERSION.SDK_INT >= 28;

}
