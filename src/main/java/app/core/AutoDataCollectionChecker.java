/*
 * Decides whether automatic data collection is on by checking three sources in order. The first is
 * an "auto_init" entry in the "com.google.firebase.inappmessaging" shared preferences. The second
 * is a boolean meta-data key in the app's manifest. The last is the in-memory AtomicBoolean. The
 * first source that holds a value wins. The application context is read through appHolder's
 * AppInstance, and ensureAvailable is called before each read. A NameNotFoundException from the
 * package lookup is caught rather than thrown.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoDataCollectionChecker {

    public FirebaseAppHolder appHolder;
    public AtomicBoolean autoDataCollectionEnabled;

    public final boolean isAutomaticDataCollectionEnabled() {
        FirebaseAppHolder firebaseAppHolder = this.appHolder;
        AppInstance app = firebaseAppHolder.app;
        app.ensureAvailable();
        // A stored preference overrides the manifest and the in-memory flag, even when its value
        // is false.
        if (((Application) app.applicationContext).getSharedPreferences("com.google.firebase.inappmessaging", 0).contains("auto_init")) {
            AppInstance app2 = firebaseAppHolder.app;
            app2.ensureAvailable();
            SharedPreferences sharedPreferences = ((Application) app2.applicationContext).getSharedPreferences("com.google.firebase.inappmessaging", 0);
            if (sharedPreferences.contains("auto_init")) {
                // The default of true only applies if the entry disappears between the two
                // contains checks.
                return sharedPreferences.getBoolean("auto_init", true);
            }
            return true;
        }
        AppInstance app3 = firebaseAppHolder.app;
        app3.ensureAvailable();
        Context context = (Application) app3.applicationContext;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                // applicationInfo.metaData to be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        AppInstance app4 = firebaseAppHolder.app;
                        app4.ensureAvailable();
                        Context context2 = (Application) app4.applicationContext;
                        try {
                            PackageManager packageManager2 = context2.getPackageManager();
                            if (packageManager2 != null) {
                                ApplicationInfo applicationInfo2 = packageManager2.getApplicationInfo(context2.getPackageName(), 128);
                                if (applicationInfo2 != null) {
                                    BaseBundle bundle2 = applicationInfo2.metaData;
                                    if (bundle2 != null) {
                                        // Bundle.getBoolean yields false when the value stored
                                        // under the key isn't a boolean.
                                        return bundle2.containsKey("firebase_inapp_messaging_auto_data_collection_enabled") ? applicationInfo2.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled") : true;
                                    }
                                    return true;
                                }
                            }
                        } catch (PackageManager.NameNotFoundException unused) {
                        }
                        // Reached when the second lookup finds no package manager or info, or
                        // throws. It answers true without consulting the in-memory flag.
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused2) {
        }
        // Reached when the preferences have no entry, the manifest key is absent, or the first
        // lookup fails. The answer is whatever was last stored in the AtomicBoolean.
        return this.autoDataCollectionEnabled.get();
    }
}
