/*
 * Listens for telephony display info changes and passes the owner 10 when the override network
 * type is 3, 4 or 5, which TelephonyDisplayInfo defines as its NR override types, and 5 for any
 * other type.
 */
package app.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final LayoutNode2 owner;

    public DisplayInfoCallback(LayoutNode2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        boolean z = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
        LayoutNode2.updateNetworkType(owner, z ? 10 : 5);
    }
}
