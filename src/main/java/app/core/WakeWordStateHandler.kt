/*
 * Renders a UI state on the wake-word sheet. Loading shows the spinner. An error shows a toast and
 * consumes the charge order state. Success opens a ChargeOrderFragment whose arguments map each
 * link rel to its href.
 */
package app.core

import android.os.Bundle
import android.view.View
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

    private suspend fun WakeWordBottomSheetFragment.handleState(state: UiState<*>) {
        when (state) {
            is Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is ErrorState -> {
                binding.progressBar.visibility = View.GONE
                // A null or blank message gives no toast, but the spinner is still hidden and the
                // state is still consumed.
                state.error.message?.let { message ->
                    if (!message.isBlank()) {
                        requireContext().showToast(message)
                    }
                }
                chargeViewModel.consumeChargeCreateOrderState()
            }
            is SuccessState -> {
                // Data that is not an ArrayList only hides the spinner and opens nothing.
                binding.progressBar.visibility = View.GONE
                (state.data as? ArrayList<*>)?.let { list0 ->
                    var bundle = Bundle()
                    val list = list0 as ArrayList<Link>
                    for (link in list) {
                        // Links that share a rel overwrite each other, so the last href wins; two
                        // "pay" links leave only the second.
                        bundle.putString(link.rel, link.href)
                    }
                    val chargeOrderFragment = ChargeOrderFragment()
                    chargeOrderFragment.arguments = bundle
                    chargeOrderFragment.show(
                        parentFragmentManager,
                        "chargeOrderFragment"
                    )
                }
            }
            else -> {}
        }
    }
