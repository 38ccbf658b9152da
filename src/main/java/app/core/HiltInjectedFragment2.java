/*
 * Base fragment that connects a Hilt component to the fragment. It lazily creates one
 * FragmentComponentManager, wraps the host context in a component-aware ContextWrapper, and runs a
 * one-time inject step on attach. Both onAttach overloads call ensureComponentContext before
 * inject, so the wrapper already exists when generatedComponent is reached. getContext and
 * onGetLayoutInflater both hand out the wrapped context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment2 extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * volatile lets the double-checked creation in componentManager publish a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * This stays false until ensureComponentContext first runs. While it is false, getContext
     * returns null whenever there is no host context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Guards inject so the entry point is fetched only once per instance, even if onAttach runs
     * again.
     */
    private boolean injected;

    public HiltInjectedFragment2() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix not disabled, this returns null instead of building the
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Both values are computed once, from the host context at that moment, and are never
            // refreshed.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            final SavedMusicEntryPoint entryPoint = (SavedMusicEntryPoint) this.generatedComponent();
            final SavedMusicFragment fragment = (SavedMusicFragment) UnsafeCasts.unsafeCast(this);
            // The cast throws ClassCastException if the component is not a SavedMusicEntryPoint.
            // getClass() throws NullPointerException if generatedComponent returned null.
            entryPoint.getClass();
        }
    }

    @Override
    public void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated for this fragment get the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // the lock stops two threads from each creating a manager.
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
        int checkState;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails the Preconditions check below.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            checkState = 0;
        }
        else {
            checkState = 1;
        }
        Preconditions.checkState(checkState != 0, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
