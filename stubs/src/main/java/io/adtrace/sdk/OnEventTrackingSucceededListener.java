// Stand-in for the AdTrace attribution SDK (io.adtrace:android-sdk), which no registry here serves.
package io.adtrace.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdTraceEventSuccess eventSuccess);
}
