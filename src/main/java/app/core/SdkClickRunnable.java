/*
 * A Runnable that runs one of two tasks on the SDK click handler, chosen by mode. Mode 0 goes
 * through the stored raw referrers, sends a reftag click for each one still marked unsent, marks
 * it sent and saves the array if anything changed. Any other mode asks the handler to send its
 * next click.
 */
package app.core;

import io.adtrace.sdk.IActivityHandler;
import io.adtrace.sdk.PackageFactory;
import io.adtrace.sdk.SdkClickHandler;
import io.adtrace.sdk.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;

public final class SdkClickRunnable implements Runnable {
    public final int mode;
    public final SdkClickHandler sdkClickHandler;

    public SdkClickRunnable(SdkClickHandler sdkClickHandler, int i) {
        this.mode = i;
        this.sdkClickHandler = sdkClickHandler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SdkClickHandler sdkClickHandler = this.sdkClickHandler;
                IActivityHandler iActivityHandler = (IActivityHandler) sdkClickHandler.activityHandlerWeakRef.get();
                SharedPreferencesManager defaultInstance = SharedPreferencesManager.getDefaultInstance(iActivityHandler.getContext());
                try {
                    // Each stored entry is read as a JSON array of referrer string, long value and
                    // state, with missing fields defaulting to null, -1 and -1.
                    JSONArray rawReferrerArray = defaultInstance.getRawReferrerArray();
                    boolean z = false;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= rawReferrerArray.length()) {
                            break;
                        }
                        JSONArray jSONArray = rawReferrerArray.getJSONArray(i2);
                        // Only referrers still marked as unsent (state 0) are sent and then marked as sent.
                        if (jSONArray.optInt(2, -1) == 0) {
                            String strOptString = jSONArray.optString(0, null);
                            long jOptLong = jSONArray.optLong(1, -1L);
                            // The state is set to 1 in the in-memory array before sending, and it
                            // reaches storage only through the save below.
                            jSONArray.put(2, 1);
                            // The package is built from the entry's referrer and long value plus
                            // the activity handler's state, config, device info and session
                            // parameters.
                            sdkClickHandler.sendSdkClick(PackageFactory.buildReftagSdkClickPackage(strOptString, jOptLong, iActivityHandler.getActivityState(), iActivityHandler.getAdTraceConfig(), iActivityHandler.getDeviceInfo(), iActivityHandler.getSessionParameters()));
                            z = true;
                        }
                        i2++;
                    }
                    // The array is written back only when at least one entry was marked in this
                    // run.
                    if (z) {
                        defaultInstance.saveRawReferrerArray(rawReferrerArray);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    sdkClickHandler.logger.error("Send saved raw referrers error (%s)", e.getMessage());
                    return;
                }
            default:
                this.sdkClickHandler.sendNextSdkClickI();
                return;
        }
    }
}
