/*
 * The platform immutable flag on API 23 and up, zero on older platforms.
 */
package app.core;

import android.os.Build;

public abstract class PendingIntentFlags2 {
    public static final int FLAG_IMMUTABLE = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;

}
