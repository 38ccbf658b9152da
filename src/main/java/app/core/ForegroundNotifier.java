/*
 * Starts a service in the foreground with a notification and an explicit foreground-service type.
 */
package app.core;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundNotifier {
    public static void startForegroundCompat(Service service, int id, Notification notification, int serviceType) {
        service.startForeground(id, notification, serviceType);
    }
}
