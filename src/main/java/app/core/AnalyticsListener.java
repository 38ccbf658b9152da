package app.core;

import android.os.Bundle;

/** Takes an analytics event's parameters (the logger that MultiHolder.awaitAnalyticsCallback hands each event to). */
public interface AnalyticsListener {
    void onAnalyticsEvent(Bundle params);
}
