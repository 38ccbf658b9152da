/*
 * Broadcast receiver that calls openActivity on its KeyguardActivity when the system's
 * USER_PRESENT broadcast arrives, which Android sends after the device is unlocked.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnevia.zigap.ui.keyguard.KeyguardActivity;

public final class UserPresentReceiver extends BroadcastReceiver {
    public final KeyguardActivity activity;

    public UserPresentReceiver(KeyguardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored; calling equals on the constant means a
        // null action is simply a mismatch.
        if ("android.intent.action.USER_PRESENT".equals(intent != null ? intent.getAction() : null)) {
            this.activity.openActivity();
        }
    }
}
