package app.core;

import androidx.lifecycle.SavedStateHandle;

/** The saved state of the view model a view-model component is built for. */
public final class SavedStateHolder {
    public final SavedStateHandle savedStateHandle;

    public SavedStateHolder(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
