/*
 * Abstract Hilt base for the voice text input fragment. It builds one component manager on demand,
 * wraps the host context so dependency lookups reach this fragment's component, and injects once
 * when attached. getContext and both onAttach overloads go through ensureContextWrapper.
 * onGetLayoutInflater clones the inflater with its own wrapper, so views inflated by the fragment
 * reach that same component.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVoiceTextFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first componentManager() call; volatile so double-checked locking hands other
     * threads a fully constructed manager.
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
        // A detached fragment has a null base context, so this returns null unless the flag read
        // when the wrapper was built disabled the fix; then the earlier wrapper is returned.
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
            // Created once; every later attach reuses it, which is why onAttach(Activity) checks
            // that the activity has not changed.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Guards against a second injection: the base Fragment's onAttach(Context) calls
        // onAttach(Activity), and each of them calls inject().
        if (!injected) {
            injected = true;
            HiltVoiceTextFragmentBase_GeneratedInjector injector = (HiltVoiceTextFragmentBase_GeneratedInjector) generatedComponent();
            VoiceTextInputFragment fragment = (VoiceTextInputFragment) UnsafeCasts.unsafeCast(this);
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

        // If a retained fragment were attached to a different activity, the kept wrapper would
        // point at the old one; checkState throws IllegalStateException then.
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
