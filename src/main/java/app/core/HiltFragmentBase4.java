/*
 * Base fragment that gives PasswordVerificationFragment its Hilt component, wrapped context and
 * view-model factory. The component manager is created lazily under double-checked locking. On
 * attach, the fragment wraps the host context once, then runs inject(), which a flag lets run only
 * once even though both onAttach overloads call it. getContext, onGetLayoutInflater and the
 * view-model factory all pass through the Hilt-wrapped context or factory.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase4 extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile, so a manager written inside the lock is seen by threads that read it without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and before the first init, this returns null. Once the get-context fix is
        // disabled, the stored wrapper is returned even when the fragment is detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper and the fix flag are fixed at the first attach and kept for the fragment's
        // lifetime.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper((Context)super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled((Context)super.getContext());
        }
    }

    public void inject() {
        // The flag makes repeated calls, such as one from each onAttach overload, do nothing after
        // the first.
        if (!this.injected) {
            this.injected = true;
            final InjectedComponent component = (InjectedComponent)this.generatedComponent();
            final PasswordVerificationFragment fragment = (PasswordVerificationFragment)UnsafeCasts.unsafeCast(this);
            // Nothing is injected into the fragment; only the component is checked.
            component.getClass();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt-wrapped context instead of the bare
        // host context.
        return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public HiltFragmentBase4() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once a manager exists. The second check, under the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a different activity fails here with
        // IllegalStateException, because the stored wrapper would still point to the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }
}
