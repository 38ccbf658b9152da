/*
 * IInterface contract for logging named events with Bundle parameters, registering topics with a
 * callback, and starting or ending sessions.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface ILogService extends IInterface {
    void logEvent(String name, Bundle params, String arg1, long arg2, boolean z);

    void registerTopic(String arg1, String arg2, String arg3, TopicCallback arg4);

    void endSession();

    void startSession();

}
