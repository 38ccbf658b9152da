/*
 * Decides whether work that asks for network type 5 must wait. hasConstraint selects such work
 * specs, and isConstrained judges a NetworkStateSnapshot.
 */
package app.core;

import android.os.Build;

public final class NetworkMeteredConstraint extends BaseConstraintController {
    static {
        Intrinsics.checkNotNullExpressionValue(WorkTagFactory.tagWithPrefix("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    @Override
    public final boolean hasConstraint(WorkSpecEntry workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.networkType == 5;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkStateSnapshot value = (NetworkStateSnapshot) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        boolean connected = value.isConnected;
        // Below API 26 only connectivity is checked and the metered flag is ignored. From 26 on,
        // work stays blocked unless the network is both connected and metered.
        if (Build.VERSION.SDK_INT < 26) {
            WorkTagFactory.get().getClass();
            return !connected;
        }
        return (connected && value.isMetered) ? false : true;
    }

    public NetworkMeteredConstraint(StateTracker tracker) {
        super(tracker);
    }
}
