package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics instance, set by BaseApp.onCreate; null before that.
 */
public abstract class AnalyticsHolder {
    public static FirebaseAnalytics firebaseAnalytics;
}
