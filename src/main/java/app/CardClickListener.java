/*
 * Sends a click on one of CardFragment's buttons to the fragment's static handler chosen by kind,
 * passing the fragment and the clicked view, so one class serves all three buttons with each
 * instance fixed to its kind.
 */
package app;

import android.view.View;

import com.ixnevia.zigap.ui.card.origin.CardFragment;

/** CardFragment's buttons: kind 0 closes the success banner, 1 opens AddCardFragment, 2 goes back. */
public final class CardClickListener implements View.OnClickListener {
    private final CardFragment fragment;
    private final int kind;

    public CardClickListener(CardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 are matched, so kind 2 and every other value run lambda$4.
        switch (kind) {
            case 0:
                CardFragment.setupListeners$lambda$2(fragment, view);
                break;
            case 1:
                CardFragment.setupListeners$lambda$3(fragment, view);
                break;
            default:
                CardFragment.setupListeners$lambda$4(fragment, view);
                break;
        }
    }
}
