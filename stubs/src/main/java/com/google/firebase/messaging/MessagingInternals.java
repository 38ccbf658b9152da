// Bridge, not a stand-in: firebase-messaging keeps its service connection, service starter and wake-lock
// holder package-private; the app's R8 copies of its broadcast processor (DispatchHolder's Gb2, lD1, z82, nR)
// reach the library's own classes through this class in the library's package.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public final class MessagingInternals {
    private MessagingInternals() {
    }

    /** A connection to the app's messaging service (the MESSAGING_EVENT action). */
    public static Object newConnection(Context context) {
        return new WithinAppServiceConnection(context, "com.google.firebase.MESSAGING_EVENT");
    }

    public static Task<Void> sendIntent(Object connection, Intent intent) {
        return ((WithinAppServiceConnection) connection).sendIntent(intent);
    }

    public static boolean hasWakeLockPermission(Context context) {
        return ServiceStarter.getInstance().hasWakeLockPermission(context);
    }

    public static int startMessagingService(Context context, Intent intent) {
        return ServiceStarter.getInstance().startMessagingService(context, intent);
    }

    public static void sendWakefulServiceIntent(Context context, Object connection, Intent intent) {
        WakeLockHolder.sendWakefulServiceIntent(context, (WithinAppServiceConnection) connection, intent);
    }
}
