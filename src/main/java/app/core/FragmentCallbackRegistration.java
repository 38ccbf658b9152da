/*
 * Immutable pair of a FragmentManager lifecycle-callbacks object and a recursive flag, the two
 * values registerFragmentLifecycleCallbacks accepts.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public final class FragmentCallbackRegistration {
    public final FragmentManager.FragmentLifecycleCallbacks callbacks;
    public final boolean recursive;

    public FragmentCallbackRegistration(FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks, boolean z) {
        this.callbacks = fragmentLifecycleCallbacks;
        this.recursive = z;
    }
}
