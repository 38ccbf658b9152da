/*
 * Turns remaining-energy events from the chat fragment's view model into UI changes: a progress
 * dialog while loading, an update of the shared energy total on success, and a snackbar on error.
 * Each event is handled at most once, because its content is read through getContentIfNotHandled.
 * On success it also moves to the pre-sale skill screen, but only when it was built with source
 * "skill" and the fragment reports a free skill.
 */
package app.core

import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.ChatFragmentDirections

class RemainingEnergyCollector(
    private val fragment: ChatFragment,
    private val source: String
) {

    suspend fun collectRemainingEnergy() {

        // Suspends while the flow keeps emitting, so the caller's coroutine scope decides when
        // collection stops.
        fragment.viewModel._remainingEnergyStateFlow.collect { event ->

            event.getContentIfNotHandled()?.let {
                when (it) {

                    is RemainingEnergyState.Success -> {

                        fragment.fragmentUtils.dismissCustomProgressDialog()

                        // A null remainingEnergy leaves the stored total unchanged, and so does a
                        // null zigap.
                        it.remainingEnergy?.let { name ->
                            fragment.zigap?.totalRemainingEnergy = name
                        }

                        // navigate
                        if (source == "skill" && fragment.isFreeSkill) {
                            fragment.viewModel.initialize()
                            val action = ChatFragmentDirections
                                .actionZigapChatFragmentToZigapPreForSaleSkillFragment()

                            fragment.findNavController().navigate(action)
                        }

                    }

                    is RemainingEnergyState.Error -> {

                        fragment.fragmentUtils.dismissCustomProgressDialog()

                        // Falls back to an empty message when the error has no Arabic description,
                        // so the snackbar is still shown.
                        val message =
                            it.error.error.arabicDescription ?: ""

                        Snackbar.make(
                            fragment.requireActivity()
                                .findViewById(android.R.id.content),
                            message,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                    is RemainingEnergyState.Loading ->
                        fragment.fragmentUtils.showCustomProgressDialog(
                            "",
                            fragment.requireContext()
                        )

                    else ->
                        fragment.fragmentUtils.dismissCustomProgressDialog()
                }
            }
        }
    }
}
