package app.core

import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment

suspend fun PinAuthorizationFragment.observePinAuthorization() {
    // Suspends while collecting and passes each pin state to the handler.
    viewModel.pinState.collect {
        handlePinAuthorizationState(it)
    }
}

/**
 * The PIN check's answer: a right PIN opens the screen's target; a wrong one empties the boxes, marks
 * them red and says so. The state goes back to idle so a returning screen doesn't see it again.
 */
fun PinAuthorizationFragment.handlePinAuthorizationState(state: Any?) {
    when (state) {
        is SuccessState<*> -> {
            viewModel.pinState.value = ContactIdle
            hideKeyboard()
            navigateToSuccess()
        }
        is ErrorState -> {
            viewModel.pinState.value = ContactIdle
            binding.etHiddenPin.setText("")
            updatePinUI("", isError = true)
            ToastHelper.show(requireContext(), "رمز عبور اشتباه است")
        }
    }
}

/** The PIN check's answers collected for the screen (`collectPinState`): each goes to the handler above. */
@Suppress("UNUSED_PARAMETER")
fun PinStateCollector(fragment: PinAuthorizationFragment, kind: Int) =
    kotlinx.coroutines.flow.FlowCollector<Any?> { fragment.handlePinAuthorizationState(it) }
