/*
 * Forwards the before- and after-text-changed callbacks to the end icon delegate of its owner. The
 * delegate is fetched from owner on each event, so a delegate swapped in later receives later
 * events.
 */
package app.core;

import android.text.Editable;

public final class EditableTextWatcher extends TextWatcher2 {
    public final EndIconHost owner;

    public EditableTextWatcher(EndIconHost owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EndIconDelegate endIconDelegate = owner.getEndIconDelegate();
        endIconDelegate.onAfterTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EndIconDelegate endIconDelegate = owner.getEndIconDelegate();
        endIconDelegate.onBeforeTextChanged();
    }
}
