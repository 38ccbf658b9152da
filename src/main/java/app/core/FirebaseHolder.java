package app.core;

/**
 * The analytics holder under the name the screens use: {@code firebaseAnalytics} is the field of
 * {@link AnalyticsHolder}.
 */
public abstract class FirebaseHolder extends AnalyticsHolder {
}
