/*
 * Turns privacy-screen UI states into progress-bar changes and messages on the fragment. A
 * successful history clear posts a fragment result to the parent, emits Start on the audio events,
 * has MainActivity clear and refresh chat, and logs analytics. It then resets the delete-all flow
 * to ContactIdle, so a later collection sees idle rather than the old success.
 */
package app.core

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.contact.ContactsResponse
import com.ixnevia.zigap.model.deleteall.ResponseDeleteAll
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment
import com.ixnevia.zigap.ui.main.MainActivity
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 handles clearing the history, mode 1 deleting contacts, any other mode logs out on success.
class PrivacyActionCollector(private val fragment: PrivacySecurityFragment, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0 and 1 cast the value, so anything that is not a UiState throws
            // ClassCastException here.
            0 -> handleState(value as UiState<*>)
            1 -> handleContacts(value as UiState<*>)
            else -> if (value is SuccessState<*>) fragment.performLogout()
        }
    }

    /**
     * This is suspend only because of the emit on the audio events below.
     */
    private suspend fun handleState(state: UiState<*>) {
        val host = fragment
        when (state) {
            is Loading -> host.binding.progressBar.visibility = View.VISIBLE

            is ErrorState -> {
                host.binding.progressBar.visibility = View.GONE
                val s = state.error.message.toString()
                Snackbar.make(host.binding.root, s, Snackbar.LENGTH_SHORT).show()

            }

            is SuccessState<*> -> {
                host.binding.progressBar.visibility = View.GONE

                val data = state.data

                // A success carrying any other data stops here, with the bar already hidden but
                // with no message, result or reset.
                if (data !is ResponseDeleteAll) return

                val s = data.value.toString()
                Snackbar.make(host.binding.root, s, Snackbar.LENGTH_SHORT).show()

                val bundle = bundleOf("is_cleared" to true)
                // A listener in the parent fragment manager gets this only if it is registered
                // under the same request key.
                host.parentFragmentManager.setFragmentResult("request_clear_history", bundle)

                AudioStateHolder.events.emit(Start)

                // The safe cast gives null for any other activity class, which skips the chat and
                // analytics steps but still resets the flow below.
                val activity = fragment.requireActivity() as? MainActivity

                if (activity != null) {
                    activity.clearHistory()
                    activity.refreshChatFragment()
                    AdTrace.trackEvent(AdTraceEvent("6hbye4"))
                    FirebaseHolder.firebaseAnalytics?.logEvent("clear_chat_history", null)
                }

                fragment.viewModel.deleteAllFlow.value = ContactIdle
            }

            is ContactIdle -> {}
        }
    }

    /**
     * Unlike handleState, an idle state here also hides the progress bar.
     */
    private fun handleContacts(state: UiState<*>) {
        val host = fragment
        when (state) {
            is Loading -> host.binding.progressBar.visibility = View.VISIBLE

            is ErrorState -> {
                host.binding.progressBar.visibility = View.GONE

                // The message must match this code exactly; any other message, including null,
                // falls through to the generic snackbar.
                if (state.error.message == "NO_CONTACTS_TO_DELETE") {
                    val R = Toast.makeText(host.requireContext(), "مخاطبی برای حذف وجود ندارد", Toast.LENGTH_SHORT)
                    R.show()

                } else {
                    val R = Snackbar.make(host.binding.root, "خطا در حذف مخاطبین", Snackbar.LENGTH_SHORT)
                    R.show()
                }
            }

            is SuccessState<*> -> {
                val data = state.data
                if (data !is ContactsResponse) return
                // Only a ContactsResponse whose success is true goes past this point, and a null
                // success counts as false.
                if (data.success != true) return

                host.binding.progressBar.visibility = View.GONE

                // A cached policy entry wins over the bundled string resource. If the entry is
                // missing or its value is null, the resource is used; an entry that is not a
                // Language throws on the cast.
                val msg = (AppState.policyCache["toast_delete_contacts"] as Language?)?.value
                    ?: host.getString(R.string.toast_delete_contacts)

                ToastHelper.show(host.requireContext(), msg)
            }

            is ContactIdle -> host.binding.progressBar.visibility = View.GONE
        }
    }
}
