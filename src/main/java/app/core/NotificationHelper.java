/*
 * Wraps the platform NotificationManager for one Context. areNotificationsEnabled uses
 * NotificationHelper2 on API 24 and above and otherwise queries AppOpsManager by reflection.
 * notifyCompat either posts the notification directly or, when its extras ask for the side
 * channel, queues a NotifyTask on a single SideChannelManager shared by every instance and cancels
 * the id locally. The static fields are process-wide, and sideChannelLock guards creation and use
 * of the shared worker.
 */
package app.core;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.BaseBundle;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationHelper {
    public static String cachedPackageName;
    public static SideChannelManager sideChannelWorker;
    public static final Object enabledLock = new Object();
    public static HashSet enabledPackages = new HashSet<>();
    public static final Object sideChannelLock = new Object();
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationHelper2.isNotificationsEnabled(notificationManager);
        } else {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {

                // The op code and the check method are looked up by name at run time.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());

                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);

                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as disabled.
                return ((Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf(value), Integer.valueOf(uid), pkg)).intValue() == 0;

            } catch (ClassNotFoundException e) {
                // ignore
            } catch (NoSuchMethodException e) {
                // ignore
            } catch (NoSuchFieldException e) {
                // ignore
            } catch (InvocationTargetException e) {
                // ignore
            } catch (IllegalAccessException e) {
                // ignore
            } catch (RuntimeException e) {
                // ignore
            }
            // If any reflective step fails, notifications are assumed to be enabled.
            return true;
        }
    }

    public final void notifyCompat(int id, Notification notification) {
        BaseBundle extras = notification.extras;
        NotificationManager manager = notificationManager;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(context.getPackageName(), id, notification);
            synchronized (sideChannelLock) {
                if (sideChannelWorker == null) {
                    // Created lazily from the application context, which outlives the caller's
                    // context.
                    sideChannelWorker = new SideChannelManager(context.getApplicationContext());
                }
                sideChannelWorker.handler.obtainMessage(0, task).sendToTarget();
            }
            // On the side-channel path, any notification already posted under this id with no tag
            // is cancelled here.
            manager.cancel(null, id);
        } else {
            manager.notify(null, id, notification);
        }
    }
}
