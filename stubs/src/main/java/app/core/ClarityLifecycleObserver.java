// Stand-in for Microsoft Clarity's activity lifecycle observer (com.microsoft.clarity, which no registry
// here serves). Session recording is not rebuilt: it notes the activity it is told of, and records nothing.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ClarityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        TaskLogger.debug("Activity created: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TaskLogger.debug("Activity resumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
