/*
 * Applies SystemBars to each activity as it is created, after a non-null check on the activity.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class SystemBarsLifecycleCallbacks extends LifecycleCallbacksBase {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int level = ApiLevel.value;
        SystemBars.apply(activity);
    }
}
