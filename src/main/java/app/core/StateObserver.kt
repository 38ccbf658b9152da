package app.core

import android.content.Intent
import android.view.View
import com.ixnevia.zigap.model.referralcode.ReferralGetListResponse
import com.ixnevia.zigap.ui.referralcode.ReferralSentFragment
import com.ixnevia.zigap.model.sendotp.SendOtpResponse
import com.ixnevia.zigap.model.veryfyotp.VerifyOtpResponse
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment
import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a screen's state flow; [kind] picks the screen: 0 the contact form, 7 the name dialog,
 * 13 the login code screen, 14 the phone number screen, 22 the referred persons' list.
 */
class StateObserver(private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {
    /** The snapshot observer's side (CallbackAdapter case 4): reads go to [currentScopeMap] unless [paused]. */
    @JvmField var paused = false
    @JvmField val lock = Any()
    @JvmField var currentScopeMap: ScopeMap? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onSentContactState(owner as AddContactFragment, value as UiState<*>)
            7 -> onNameState(owner as ForceUpdateNameDialogFragment, value as ProfileSettingsState)
            13 -> onCodeState(owner as LoginCodeFragment, value as UiState<*>)
            14 -> onPhoneState(owner as LoginPhoneFragment, value as UiState<*>)
            22 -> onReferredState(owner as ReferralSentFragment, value as UiState<*>)
        }
    }

    /** Once the server has stored the new contact, the form closes (once) and the list under it shows it. */
    private fun onSentContactState(fragment: AddContactFragment, state: UiState<*>) {
        if (state !is SuccessState<*> || fragment.hasNavigatedToContactsList) return
        fragment.hasNavigatedToContactsList = true
        fragment.removeFragment()
    }

    /** Once the profile has a name (the dialog's save answered), the name dialog closes and may open again another time. */
    private fun onNameState(fragment: ForceUpdateNameDialogFragment, state: ProfileSettingsState) {
        if (state !is ProfileSettingsState.Success || state.data.profile?.fullName.isNullOrBlank()) return
        (fragment.activity as? MainActivity)?.isNameUpdateDialogVisible = false
        fragment.dismiss()
    }

    /** The referred persons: a progress bar while loading, then their rows, or the empty box when there are none. */
    private fun onReferredState(fragment: ReferralSentFragment, state: UiState<*>) {
        val binding = fragment.binding ?: return
        binding.progressBar.visibility = if (state is Loading) View.VISIBLE else View.GONE
        if (state is SuccessState<*>) {
            val answer = state.data as? ReferralGetListResponse ?: return
            val persons = answer.hasPrompt.orEmpty() + answer.hasNoPrompt.orEmpty()
            binding.emptyLay.visibility = if (persons.isEmpty()) View.VISIBLE else View.GONE
            fragment.bindRecyclerView(persons)
        }
    }

    /** An accepted code opens the profile form for a new user, otherwise the main screen. */
    private fun onCodeState(fragment: LoginCodeFragment, state: UiState<*>) {
        if (!fragment.isAdded) return
        if (state is SuccessState<*>) {
            val response = state.data as? VerifyOtpResponse ?: return
            if (response.showProfilePage) {
                fragment.openProfileFragment()
            } else {
                val activity = fragment.requireActivity()
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
        } else if (state is ErrorState) {
            ToastHelper.show(fragment.requireContext(), state.error.message)
            fragment.handleWrongOtpAttempt()
        }
    }

    /** A sent number opens the code screen once; a refused one shows the server's message. */
    private fun onPhoneState(fragment: LoginPhoneFragment, state: UiState<*>) {
        if (!fragment.isAdded) return
        if (state is SuccessState<*> && state.data is SendOtpResponse) {
            if (fragment.parentFragmentManager.fragments.none { it is LoginCodeFragment }) {
                fragment.openCodeFragment()
            }
        } else if (state is ErrorState && fragment.parentFragmentManager.fragments.none { it is LoginCodeFragment }) {
            fragment.binding.holderInput.isErrorEnabled = true
            fragment.binding.holderInput.error = state.error.message
        }
    }
}
