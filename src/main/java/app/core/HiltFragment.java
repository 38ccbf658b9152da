/*
 * Base fragment that wires Hilt injection. On attach it wraps the host context in a component
 * context, builds the component manager lazily, and injects once. getContext and the layout
 * inflater hand out that wrapped context. The Activity overload of onAttach rejects reattachment
 * to a different activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created once, on first attach, from the context current at that time; it is null before
     * then.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unsynchronized null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the framework flag at the same moment the wrapper is created.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, since both onAttach overloads may run for one attach.
     */
    private boolean injected = false;

    /**
     * Called only from componentManager under its lock, so it runs at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached and with the fix enabled, this returns null. With the fix disabled, the
        // wrapper built earlier is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextInitialized();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call creates the wrapper. Later calls keep it even if the host context
     * changes, which is why onAttach(Activity) checks the activity.
     */
    public final void ensureContextInitialized() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component must implement PasswordDashboardInjector, or this cast throws
        // ClassCastException.
        PasswordDashboardInjector injector = (PasswordDashboardInjector) generatedComponent();
        PasswordDashboardFragment fragment = (PasswordDashboardFragment) UnsafeCasts.unsafeCast(this);
        injector.getClass();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment see the component-wrapped
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a private lock object, so the manager is created once even
        // with concurrent callers.
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = false;
        // The first attach has no wrapper and passes. A later attach passes only if the wrapper
        // resolves to the same activity; otherwise checkState throws IllegalStateException.
        if (componentContext == null) {
            b = true;
        } else if (FragmentComponentManager.findActivity(componentContext) == activity) {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        inject();
    }
}
