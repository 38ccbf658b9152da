// Stand-in for the AdTrace attribution SDK (io.adtrace:android-sdk), which no registry here serves.
// Attribution is not rebuilt: events and push tokens are only logged on this device.
package io.adtrace.sdk;

import android.content.Context;
import android.util.Log;

public final class AdTrace {
    private static final String TAG = "AdTrace";

    private AdTrace() {
    }

    public static void trackEvent(AdTraceEvent event) {
        Log.d(TAG, "event " + event.eventToken);
    }

    public static void setPushToken(String token, Context context) {
        Log.d(TAG, "push token set");
    }
}
