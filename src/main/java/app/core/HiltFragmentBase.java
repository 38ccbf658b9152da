/*
 * Abstract Hilt base for a fragment. It creates one component manager lazily, wraps the host
 * context so lookups reach the fragment's component, and injects once on attach. Both onAttach
 * overloads and getContext go through ensureContextWrapper. The layout inflater gets its own
 * wrapper, so views inflated here see the same component.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.card.origin.CardFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created lazily in componentManager(); volatile so the double-checked locking publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(/* fragment */ this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, so this returns null unless the flag read in
        // ensureContextWrapper disabled the fix; in that case the wrapper built earlier is still
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Built only once, so later attaches reuse this wrapper; that is why
            // onAttach(Activity) requires the activity to stay the same.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag keeps injection to a single run, since the base Fragment's onAttach(Context)
        // also calls onAttach(Activity) and both call inject().
        if (!injected) {
            injected = true;
            HiltFragmentBase_GeneratedInjector injector = (HiltFragmentBase_GeneratedInjector) generatedComponent();
            CardFragment fragment = (CardFragment) UnsafeCasts.unsafeCast(this);
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;

        // A retained fragment re-attached to a new activity would keep a wrapper around the old
        // one; checkState throws IllegalStateException in that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
