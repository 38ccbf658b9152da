/*
 * Builds, for one activity, the child components Hilt asks for: view-model components, fragment
 * components that keep this component as their parent, and view components. It also gives Hilt's
 * default view-model factory the view-model builder and a key set of Hilt view models derived from
 * VIEW_MODELS. Every builder method returns a new anonymous builder, so values set on one never
 * reach another. Each builder's setters must run before its build, which checks them. The
 * singleton component, the activity-retained component and the activity are set once in the
 * constructor and read by the builders.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

/** Hilt's activity component: one per activity instance. */
public final class AppActivityComponent implements ActivityComponent, GeneratedComponent, ActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {

    /** The @HiltViewModel classes, by name; HiltViewModelFactoryComponent builds each of them. */
    static final String[] VIEW_MODELS = {
        "app.core.PaymentViewModel2",
        "com.ixnevia.zigap.ui.charge.ChargeViewModel",
        "com.ixnevia.zigap.ui.contacts.ContactViewModel",
        "com.ixnevia.zigap.ui.giftcard.GiftCardViewModel",
        "app.core.IntroViewModel",
        "app.core.ErrorContext",
        "com.ixnevia.zigap.ui.main.MainViewModel",
        "com.ixnevia.zigap.ui.memory.MemoryViewModel",
        "app.core.MusicPlayerViewModel",
        "com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel",
        "com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel",
        "app.core.ProfileSettingsViewModel",
        "com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel",
        "com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel",
        "app.core.ShareViewModel",
        "app.core.ContactViewModel2",
        "com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel",
        "com.ixnevia.zigap.ui.support.SupportViewModel",
        "com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel",
        "app.core.VoiceViewModel",
        "shared.VoiceWakeWordViewModel",
    };

    /**
     * This is shared app-wide, and the view-model builder casts it to AppSingletonComponent, so it
     * must be one.
     */
    public final AppComponent singletonComponent;
    /**
     * This is the parent that built this component through its activityComponentBuilder.
     */
    public final AppActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;

    public AppActivityComponent(AppComponent singletonComponent, AppActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new factory from a freshly built key map and a fresh view-model
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Every name maps to TRUE. A view model left out of VIEW_MODELS is missing from the keys,
        // so Hilt's factory does not treat it as a Hilt view model. LazyClassKeyMap turns this
        // name-keyed map into the Class-keyed map the interface answers.
        Map<String, Boolean> keys = new HashMap<>();
        for (String name : VIEW_MODELS) {
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Null is refused here at once, so build never sees a null handle from this
                // setter.
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Build fails if either setter was skipped.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                // The handle is wrapped in a SavedStateHolder, and each build makes a new
                // HiltViewModelFactoryComponent over the singleton component.
                return new HiltViewModelFactoryComponent((AppSingletonComponent) singletonComponent, new SavedStateHolder(savedStateHandle));
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // Passing this component lets the fragment component reach the activity, singleton
                // and retained components kept here.
                return new AppFragmentComponent(AppActivityComponent.this, fragment);
            }
        };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder() {
            private View view;

            @Override
            public ViewComponentBuilder view(View view) {
                this.view = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ViewComponent build() {
                Preconditions.checkBuilderRequirement(view, View.class);
                // Only the view is passed, so the view component takes nothing from this activity
                // component.
                return new AppViewComponent(view);
            }
        };
    }
}
