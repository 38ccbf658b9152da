/*
 * Clears sheet state held by a CardToCardFragment when a dialog is dismissed. The mode given at
 * construction decides which adapter reference is dropped, and both modes also drop the fragment's
 * active empty-state view.
 */
package app.core;

import android.content.DialogInterface;

import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

public final class CardToCardDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final CardToCardFragment fragment;

    public CardToCardDismissListener(CardToCardFragment cardToCardFragment, int i) {
        this.mode = i;
        this.fragment = cardToCardFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Mode 0 clears the source sheet adapter. Every other mode value, not just 1, falls to the
        // default branch and clears the destination adapter.
        switch (this.mode) {
            case 0:
                CardToCardFragment cardToCardFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cardToCardFragment, "this$0");
                cardToCardFragment.sourceSheetAdapter = null;
                cardToCardFragment.activeEmptyStateView = null;
                break;
            default:
                CardToCardFragment cardToCardFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(cardToCardFragment2, "this$0");
                cardToCardFragment2.destSheetAdapter = null;
                cardToCardFragment2.activeEmptyStateView = null;
                break;
        }
    }
}
