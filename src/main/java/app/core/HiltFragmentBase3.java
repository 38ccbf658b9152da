/*
 * Hilt-style base fragment that owns a lazily built component manager and a Hilt context wrapper.
 * Both onAttach overloads set up the wrapper and run injection, which happens once per instance.
 * getContext and onGetLayoutInflater route callers through that wrapper, so views and lookups
 * resolve against the fragment's component. The default ViewModel factory is wrapped by Hilt's
 * fragment factory.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixnevia.zigap.ui.main.deletehistory.DialogeHistoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase3 extends BaseFragment5 implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and kept afterwards; holding it across activities is rejected in
     * onAttach(Activity).
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when the fragment is reattached to an activity other than
        // the one its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    public void inject() {
        // The flag makes the second onAttach call a no-op, since both overloads reach here.
        if (!injected) {
            injected = true;
            HistoryFragmentComponent component = (HistoryFragmentComponent) generatedComponent();
            DialogeHistoryFragment fragment = (DialogeHistoryFragment) UnsafeCasts.unsafeCast(this);
            // The component is cast to HistoryFragmentComponent and only checked for null;
            // getClass throws NullPointerException if it is missing.
            component.getClass();
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager exists, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null unless the get-context fix is disabled,
        // in which case the wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the Hilt wrapper so inflated views see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
