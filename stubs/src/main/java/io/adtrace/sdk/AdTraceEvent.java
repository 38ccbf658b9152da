// Stand-in for the AdTrace attribution SDK (io.adtrace:android-sdk), which no registry here serves.
package io.adtrace.sdk;

public class AdTraceEvent {
    public final String eventToken;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
