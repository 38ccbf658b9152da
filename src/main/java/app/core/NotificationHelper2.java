/*
 * Static pass-throughs that read, from a given NotificationManager, whether notifications are
 * enabled and the importance level it reports.
 */
package app.core;

import android.app.NotificationManager;

public abstract class NotificationHelper2 {
    public static boolean isNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
