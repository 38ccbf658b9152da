/*
 * Receives fused location updates for one of two screens, chosen by variant: 0 for ChatFragment
 * and any other value for WakeWordBottomSheetFragment. Each result is reduced to its last
 * location, and that location's coordinates go to the fragment's view model through sendLocation.
 * Once real coordinates are sent, the callback asks the client to remove it, so only one usable
 * result is acted on. When there is no location, 0,0 is sent and no removal is requested.
 */
package app.core;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

import java.util.List;

public final class LastLocationCallback extends LocationCallback {

    /**
     * Chooses the branch, and with it the type that fragment is cast to.
     */
    public final int variant;
    public final Fragment fragment;
    public final FusedLocationClient locationClient;

    public LastLocationCallback(Fragment fragment, FusedLocationClient locationClient, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.locationClient = locationClient;
    }

    // Sends the newest location to the fragment's view model, or 0,0 when there is none
    // or the update could not be removed.
    public final void onLocationResult(LocationResult result) {
        Location location;
        switch (this.variant) {
            case 0: {
                Checks.checkParameter(result, "p0");
                List<Location> list = result.getLocations();
                // An empty location list gives null, which leads to the 0,0 fallback below.
                if (list.size() == 0) {
                    location = null;
                } else {
                    location = list.get(list.size() - 1);
                }
                // This cast requires that variant 0 was constructed with a ChatFragment; any other
                // fragment throws ClassCastException here.
                ChatFragment chatFragment = (ChatFragment) this.fragment;
                if (location != null) {
                    chatFragment.getViewModel().sendLocation(location.getLatitude(), location.getLongitude());
                    location.getLatitude();
                    location.getLongitude();
                    // When removeLocationUpdates returns null, a second sendLocation with 0,0
                    // follows the real coordinates that were already sent.
                    if (this.locationClient.removeLocationUpdates(this) == null) {
                        chatFragment.getViewModel().sendLocation(0.0d, 0.0d);
                        return;
                    }
                    return;
                }
                chatFragment.getViewModel().sendLocation(0.0d, 0.0d);
                return;
            }
            default: {
                Checks.checkParameter(result, "p0");
                List<Location> list = result.getLocations();
                if (list.size() == 0) {
                    location = null;
                } else {
                    location = list.get(list.size() - 1);
                }
                // Every variant other than 0 must be constructed with a
                // WakeWordBottomSheetFragment.
                WakeWordBottomSheetFragment wakeWordFragment = (WakeWordBottomSheetFragment) this.fragment;
                if (location != null) {
                    wakeWordFragment.getViewModel().sendLocation(location.getLatitude(), location.getLongitude());
                    location.getLatitude();
                    location.getLongitude();
                    // Same handling as the chat branch: a null return sends 0,0 after the real
                    // coordinates.
                    if (this.locationClient.removeLocationUpdates(this) == null) {
                        wakeWordFragment.getViewModel().sendLocation(0.0d, 0.0d);
                        return;
                    }
                    return;
                }
                wakeWordFragment.getViewModel().sendLocation(0.0d, 0.0d);
                return;
            }
        }
    }
}
