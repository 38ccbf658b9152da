/*
 * Runs one reset on an activity handler: kind 0 resets its session callback parameters, and any
 * other kind resets its session partner parameters.
 */
package app.core;

import io.adtrace.sdk.ActivityHandler;
import io.adtrace.sdk.IRunActivityHandler;

public final class SessionResetAction implements IRunActivityHandler {
    public final int kind;

    public SessionResetAction(int i) {
        this.kind = i;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        switch (this.kind) {
            case 0:
                activityHandler.resetSessionCallbackParametersI();
                return;
            default:
                activityHandler.resetSessionPartnerParametersI();
                return;
        }
    }
}
