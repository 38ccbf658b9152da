/*
 * Contract for attaching a request with a change callback to an EventSink, and for logging a named
 * event with Bundle data.
 */
package app.core;

import android.os.Bundle;

public interface EventRecorder {
    RequestHandle attachRequest(EventSink context, RequestParams request, RequestHandle previousCount, NotificationChangedCallback callback);

    void logEvent(EventSink context, String analyticsBlock, Bundle eventData);
}
