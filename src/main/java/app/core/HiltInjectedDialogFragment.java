/*
 * Gives dialog fragments Hilt's component, a context and layout inflater wrapped by that
 * component, Hilt's view-model factory, and member injection. The component manager is built
 * lazily under a lock. Attaching builds the wrapped context first and then injects; afterwards
 * getContext and onGetLayoutInflater hand out that wrapper. The wrapper is built once and kept for
 * the instance, so one instance is meant to attach to one activity only.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt base of the app's @AndroidEntryPoint dialog fragments (ChargeDialogFragment, FeedbackFragment): Hilt's context, view-model factory and member injection. */
public abstract class HiltInjectedDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private boolean injected = false;

    protected HiltInjectedDialogFragment() {
        super();
    }

    protected HiltInjectedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Injects the members of the dialogs that have them, once per instance. */
    protected void inject() {
        // Both onAttach overloads call inject, and the flag is set before injecting, so members
        // are injected at most once per instance.
        if (!injected) {
            injected = true;
            // Only FeedbackFragment has members to inject; other subclasses pass through with
            // nothing done.
            if (this instanceof com.ixnevia.zigap.ui.feedback.FeedbackFragment) {
                ((com.ixnevia.zigap.ui.feedback.FeedbackFragment_GeneratedInjector) generatedComponent())
                        .injectFeedbackFragment((com.ixnevia.zigap.ui.feedback.FeedbackFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the flag read when the wrapper was built
        // says the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Built from the first host context seen; the fix flag is read from that same context,
            // once.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // A second attach must reach the same activity the existing wrapper was built from;
        // otherwise the check fails rather than reusing a stale context.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the Hilt wrapper lets views this dialog inflates reach the
        // same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
