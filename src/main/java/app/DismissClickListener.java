package app;

import android.view.View;

import com.ixnevia.zigap.ui.card.origin.CardFragment;

/** The cancel button of CardFragment's dialogs: kind 1 the Shaparak dialog's, 2 the delete dialog's. */
public final class DismissClickListener implements View.OnClickListener {
    private final AppDialog dialog;
    private final int kind;

    public DismissClickListener(AppDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            CardFragment.showShaparakDialog$lambda$7(dialog, view);
        } else {
            CardFragment.showDeleteDialog$lambda$5(dialog, view);
        }
    }
}
