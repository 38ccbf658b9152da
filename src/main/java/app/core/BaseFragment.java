/*
 * Builds one Hilt FragmentComponentManager per fragment, lazily, and wraps the host context and
 * the layout inflater in Hilt's context wrapper so that views created here resolve against the
 * fragment's component. On attach, the wrapper is made first and inject runs next. inject builds
 * the component, casts it to the generated injector matching the fragment's concrete class, and
 * injects the fragment. The injected flag and the kept wrapper make repeated attach calls do
 * nothing more. getContext hands out the wrapper instead of the raw host context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import com.ixnevia.zigap.ui.contacts.AddContactFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;
import com.ixnevia.zigap.ui.contacts.ContactListFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;
import com.ixnevia.zigap.ui.login.profile.MyListsFragment;
import com.ixnevia.zigap.ui.login.profile.MyListsFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.login.profile.ProfileFragment;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the app's @AndroidEntryPoint fragments: gives them Hilt's context, view-model
 * factory and injection, once per instance.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so the double-checked creation in componentManager publishes a fully
     * built manager to threads that read it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the injection to one per instance.
     */
    private boolean injected = false;
    /**
     * This flag is read from the host context. While it is false, getContext returns null once the
     * fragment is detached instead of the kept wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * The wrapper is created on first use and never replaced or cleared here, so it stays tied to
     * the first host context.
     */
    private ContextWrapper componentContext;

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public FragmentComponentManager componentManager() {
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
        // If the fix is disabled, a detached fragment keeps getting the wrapper from its earlier
        // attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the Hilt view models and falls back to the default factory for the
        // others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper. Later calls keep it even if the host context is
        // a new one, and onAttach(Activity) checks for that case.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Each check is independent, so a fragment matching none of these classes only gets
            // its component built. Any cast below throws ClassCastException if the component lacks
            // that injector interface.
            Object component = generatedComponent();
            if (this instanceof LoginPhoneFragment) {
                ((LoginPhoneFragment_GeneratedInjector) component).injectLoginPhoneFragment((LoginPhoneFragment) this);
            }
            if (this instanceof MyListsFragment) {
                ((MyListsFragment_GeneratedInjector) component).injectMyListsFragment((MyListsFragment) this);
            }
            if (this instanceof ProfileFragment) {
                ((ProfileFragmentEntryPoint) component).injectProfileFragment((ProfileFragment) this);
            }
            if (this instanceof PrivacySecurityFragment) {
                ((PrivacySecurityFragment_GeneratedInjector) component).injectPrivacySecurityFragment((PrivacySecurityFragment) this);
            }
            if (this instanceof ContactListFragment) {
                ((ContactListFragment_GeneratedInjector) component).injectContactListFragment((ContactListFragment) this);
            }
            if (this instanceof AddContactFragment) {
                ((AddContactFragment_GeneratedInjector) component).injectAddContactFragment((AddContactFragment) this);
            }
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
        // This throws IllegalStateException when the kept wrapper belongs to a different activity,
        // which happens when one fragment instance is attached to a second activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes every view this fragment inflates see the
        // fragment's component through its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public BaseFragment() {
    }

    /** A fragment whose view is the given layout. */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
