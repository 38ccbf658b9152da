/*
 * Sends a confirm click from one of CardFragment's dialogs to one of two static handlers, both
 * given the card, the fragment and the dialog. Which handler runs is fixed by the constructor that
 * built the listener, since the two constructors differ only in the order of their first two
 * arguments.
 */
package app;

import android.view.View;

import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.ui.card.origin.CardFragment;

/**
 * The confirm button of CardFragment's dialogs: (fragment, card, dialog) deletes the card,
 * (card, fragment, dialog) registers it with Shaparak.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    private final CardFragment fragment;
    private final CardDto card;
    private final AppDialog dialog;
    /**
     * Chosen by the overload, not passed in, so a call site that puts the card first gets the
     * Shaparak handler and argument order alone decides what confirm does.
     */
    private final boolean delete;

    public ConfirmClickListener(CardFragment fragment, CardDto card, AppDialog dialog) {
        this.fragment = fragment;
        this.card = card;
        this.dialog = dialog;
        this.delete = true;
    }

    public ConfirmClickListener(CardDto card, CardFragment fragment, AppDialog dialog) {
        this.fragment = fragment;
        this.card = card;
        this.dialog = dialog;
        this.delete = false;
    }

    @Override
    public void onClick(View view) {
        if (delete) {
            CardFragment.showDeleteDialog$lambda$6(fragment, card, dialog, view);
        } else {
            CardFragment.showShaparakDialog$lambda$8(card, fragment, dialog, view);
        }
    }
}
