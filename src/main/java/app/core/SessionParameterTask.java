/*
 * Adds one key-value pair to an ActivityHandler's session parameters when run. Mode 0 adds a
 * callback parameter and any other mode adds a partner parameter. The key and value are fixed when
 * the task is built, so the add can be posted and run later.
 */
package app.core;

import io.adtrace.sdk.ActivityHandler;

public final class SessionParameterTask implements Runnable {

    public final int mode;

    public final ActivityHandler handler;

    public final String key;

    public final String value;

    public SessionParameterTask(ActivityHandler activityHandler, String str, String str2, int i) {
        this.mode = i;
        this.handler = activityHandler;
        this.key = str;
        this.value = str2;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                this.handler.addSessionCallbackParameterI(this.key, this.value);
                return;
            default:
                this.handler.addSessionPartnerParameterI(this.key, this.value);
                return;
        }
    }
}
