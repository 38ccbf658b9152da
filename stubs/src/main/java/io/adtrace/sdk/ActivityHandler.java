// Stand-in for the AdTrace SDK's (io.adtrace:android-sdk) activity handler, which no registry here
// serves: it keeps the session's callback and partner parameters; nothing is sent.
package io.adtrace.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityHandler {
    public final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    public final Map<String, String> sessionPartnerParameters = new LinkedHashMap<>();

    public void addSessionCallbackParameterI(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public void addSessionPartnerParameterI(String key, String value) {
        sessionPartnerParameters.put(key, value);
    }

    public void resetSessionCallbackParametersI() {
        sessionCallbackParameters.clear();
    }

    public void resetSessionPartnerParametersI() {
        sessionPartnerParameters.clear();
    }
}
