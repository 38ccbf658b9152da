package com.ixnevia.zigap.ui.giftcard

import android.widget.Toast
import app.core.ErrorState
import app.core.SuccessState
import com.ixnevia.zigap.R
import kotlinx.coroutines.CoroutineScope

/** Shows the gift card check's result: the server's refusal under the field, or the code taken. */
suspend fun GiftCardFragment.observeGiftCardState(scope: CoroutineScope) {
    giftCardViewModel.giftCardFlow.collect { state ->
        when (state) {
            is ErrorState -> {
                binding.holderInputGiftCard.isErrorEnabled = true
                binding.holderInputGiftCard.error = state.error.message
            }
            is SuccessState<*> -> {
                binding.edtInputGiftCard.text?.clear()
                Toast.makeText(requireContext(), R.string.gift_card_applied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
