/*
 * Fills the fields of the app's fragments when Hilt asks this per-fragment component to inject
 * them. It keeps the owning activity component and reaches the application-wide graph through
 * activityComponent.singletonComponent for the application Context and the shared key store. Apart
 * from that key store, each inject method builds new objects, so two fragments, or two injections
 * of one fragment, do not share an adapter or helper. View model factories are taken from the
 * activity component, and view components are built fresh from the view alone.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.adapter.ContactsListAdapter_Factory;
import com.ixnevia.zigap.adapter.FeedbackSuggestionAdapter_Factory;
import com.ixnevia.zigap.model.contact.ContactBodyUpdate;
import com.ixnevia.zigap.model.contact.ContactsBodySend;
import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import com.ixnevia.zigap.ui.contacts.AddContactFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;
import com.ixnevia.zigap.ui.contacts.ContactListFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.feedback.FeedbackFragment;
import com.ixnevia.zigap.ui.feedback.FeedbackFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.login.otpcode.AppSignatureHelper_Factory;
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.login.profile.MyListsFragment;
import com.ixnevia.zigap.ui.login.profile.MyListsFragment_GeneratedInjector;
import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/** Hilt's fragment component: one per fragment instance; it injects the app's fragments. */
public final class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        LoginPhoneFragment_GeneratedInjector, HiltFragmentBase_GeneratedInjector,
        HiltVoiceTextFragmentBase_GeneratedInjector, FragmentInjector, PasswordDashboardInjector,
        InjectedComponent, HistoryFragmentComponent, SavedMusicEntryPoint, ChargeFactorEntryPoint,
        FeedbackFragment_GeneratedInjector, PrivacySecurityFragment_GeneratedInjector,
        ContactListFragment_GeneratedInjector, AddContactFragment_GeneratedInjector, ProfileFragmentEntryPoint,
        MyListsFragment_GeneratedInjector {

    /**
     * Source of the singleton graph and of the activity that the contact adapters receive.
     */
    public final AppActivityComponent activityComponent;
    public final Fragment fragment;

    public AppFragmentComponent(AppActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Handing this to the activity component gives every fragment the same factory as its
        // activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectLoginPhoneFragment(LoginPhoneFragment loginPhoneFragment) {
        // The signature helper is built on the application context, not on the fragment or its
        // activity.
        loginPhoneFragment.signatureHelper = AppSignatureHelper_Factory.newInstance(activityComponent.singletonComponent.context());
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
        feedbackFragment.suggestionAdapter = FeedbackSuggestionAdapter_Factory.newInstance();
    }

    @Override
    public void injectPrivacySecurityFragment(PrivacySecurityFragment privacySecurityFragment) {
        // A new StoreContactUseCase per injection, on the application context.
        privacySecurityFragment.storeContact = new StoreContactUseCase(activityComponent.singletonComponent.context());
    }

    @Override
    public void injectContactListFragment(ContactListFragment contactListFragment) {
        // Casts the activity to FragmentActivity, so the fragment must be hosted by one or the
        // cast throws ClassCastException; the adapter gets both the application context and that
        // activity.
        contactListFragment.setContactListAdapter(ContactsListAdapter_Factory.newInstance(
                activityComponent.singletonComponent.context(), (FragmentActivity) activityComponent.activity));
        // A new ContactsSyncManager per injection, not shared with PrivacySecurityFragment's
        // helper.
        contactListFragment.setStoreContact(new ContactsSyncManager(activityComponent.singletonComponent.context()));
    }

    @Override
    public void injectAddContactFragment(AddContactFragment addContactFragment) {
        // Fresh, empty request bodies for each injection, which only this fragment holds.
        addContactFragment.setBodySend(new ContactsBodySend());
        addContactFragment.setBodyUpdate(new ContactBodyUpdate());
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        // Its own adapter instance, separate from those of ContactListFragment and
        // MyListsFragment, under the same FragmentActivity cast.
        profileFragment.adapter = ContactsListAdapter_Factory.newInstance(
                activityComponent.singletonComponent.context(), (FragmentActivity) activityComponent.activity);
        // The one ShaparakKeyStore the singleton component keeps under id 14, built on its first
        // request.
        profileFragment.secureStorageHelper = (ShaparakKeyStore) activityComponent.singletonComponent.shaparakKeyStoreProvider.get();
    }

    @Override
    public void injectMyListsFragment(MyListsFragment myListsFragment) {
        myListsFragment.adapter = ContactsListAdapter_Factory.newInstance(
                activityComponent.singletonComponent.context(), (FragmentActivity) activityComponent.activity);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // A new builder per call; build throws IllegalStateException if no view was set, and a
        // null view fails at checkNotNull.
        return new ViewWithFragmentComponentBuilder() {
            private View view;

            @Override
            public ViewWithFragmentComponentBuilder view(View view) {
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ViewWithFragmentComponent build() {
                Preconditions.checkBuilderRequirement(view, View.class);
                // The view component gets only the view, with no link back to this component.
                return new AppViewComponent(view);
            }
        };
    }
}
