package app.core;

import android.app.Dialog;

/**
 * A suggestion dialog's item listener (kind 9): the picked item goes to the row's binder, then the
 * dialog closes.
 */
public final class ListenerRegistration implements SuggestionBinder {
    public final SuggestionBinder binder;
    public final int kind;
    public final Object dialog;

    public ListenerRegistration(SuggestionBinder binder, int kind, Object dialog) {
        this.binder = binder;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object item) {
        binder.invoke(item);
        ((Dialog) dialog).dismiss();
        return UnitResult.VALUE;
    }
}
