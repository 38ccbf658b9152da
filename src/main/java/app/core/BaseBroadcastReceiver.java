/*
 * Abstract BroadcastReceiver base sharing a static Boolean registered flag and a zero default
 * code.
 */
package app.core;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public static Boolean registered;
    public static final int defaultCode = 0;
}
