/*
 * Hilt base for the wake-word activity. The constructor ties injection to context availability, a
 * lazily created ActivityComponentManager supplies the component, and the ViewModel factory comes
 * from Hilt's activity factories. onCreate takes a SavedStateHandleHolder from the manager and
 * onDestroy clears it, so ViewModel saved state is bound to this activity's lifetime.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WakeWordActivityBase extends ActivityBase implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    public WakeWordActivityBase() {
        // Injection runs when a context becomes available, and the injected flag in inject stops
        // any second run.
        addOnContextAvailableListener(context -> inject());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) generatedComponent();
            WakeWordActivity activity = (WakeWordActivity) UnsafeCasts.unsafeCast(this);
            activityInjector.getClass();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a Hilt application supplies the holder. Otherwise the field stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder receives this activity's default creation extras, so saved-state
            // handles can be built for its ViewModels.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private boolean injected = false;
}
