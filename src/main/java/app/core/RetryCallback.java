package app.core;

import android.os.Bundle;

/** Logs an analytics event and waits, up to a timeout, for the event to come back (Crashlytics' crash-origin logger). */
public interface RetryCallback {
    void awaitAnalyticsCallback(Bundle params);
}
