// Stand-in for the AdTrace attribution SDK (io.adtrace:android-sdk), which no registry here serves.
package io.adtrace.sdk;

public class AdTraceEvent {
    public final String eventToken;
    public final java.util.Map<String, String> callbackParameters = new java.util.LinkedHashMap<>();

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}
