package app.core

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnevia.zigap.ui.c2c.CardToCardFragment

/*
 * The card-to-card screen's card sheets (CardSheetCallback kind 0 the source cards, 1 the
 * destination cards): paged on scroll, searched as typed, opened full height.
 */

/** Scrolled to the end, the sheet's list loads its next page of cards (kind 0 the user's own, 1 destination cards). */
class CardListListener(private val fragment: CardToCardFragment, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) fragment.cardViewModel.loadCards(false, kind == 0)
    }
}

/** Filters the sheet's cards by the typed text (number or holder name, Persian digits too); none found shows the empty text. */
class CardSearchWatcher(private val fragment: CardToCardFragment, private val emptyView: TextView?, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val query = editable?.toString()?.trim().orEmpty()
        val digits = PayMessageViewHolder.extractDigits(query)
        val cards = if (kind == 0) fragment.originCardsList else fragment.destinationCardsList
        val shown = if (query.isEmpty()) cards else cards.filter {
            (digits.isNotEmpty() && it.cardNumber.contains(digits)) || it.cardHolderName?.contains(query, ignoreCase = true) == true
        }
        (if (kind == 0) fragment.sourceSheetAdapter else fragment.destSheetAdapter)?.submitCards(shown)
        emptyView?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** Opens the card sheet at its full height, so its list and search show above the keyboard. */
class CardSheetShowListener(private val kind: Int, private val fragment: CardToCardFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
