/*
 * Routes text-change events from one input field to the screen that owns it. An integer mode picks
 * the branch, and the untyped target is cast to the class that branch expects. onTextChanged
 * reacts to the edit itself, for example by filtering lists or toggling buttons. afterTextChanged,
 * which Android calls next for the same edit, reads the finished text to enforce length limits or
 * submit PINs. A watcher whose target does not match its mode throws ClassCastException on the
 * first edit, and any mode outside 0 to 12 falls to the voice text input branch.
 */
package app.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.card.origin.CardFragment
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment
import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment
import kotlinx.coroutines.launch

class FieldTextWatcher(
    private val mode: Int,
    private val target: Any
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {

            }

            1 -> {
                // At 40000 characters or more a short toast appears, and it appears again on every
                // further edit because the check runs after each change; in this mode the target
                // must itself be a Context.
                if (editable != null && editable.length >= 40000) {
                    Toast.makeText(target as Context, "حداکثر کاراکتر مجاز تکمیل شد.", Toast.LENGTH_SHORT).show()
                }

            }

            2 -> {
                // A null Editable counts as length 0, so the send button state is still refreshed.
                val length = if (editable != null) editable.length else 0
                val chatFragment = target as ChatFragment
                if (length >= 40000) {
                    val context = chatFragment.requireContext()
                    ToastHelper.showToast(context, "حداکثر تعداد کاراکتر برای هر پیام ۴۰ هزار تاست.")
                }
                // Runs on every edit, after the length check, so the send button follows the
                // current text, including when the text is cleared.
                chatFragment.updateSendButtonState()
            }

            3 -> {
                val amountFragment = target as GiftCardFragment
                // Any edit clears the input layout's error state.
                amountFragment.binding.inputLayout.setErrorEnabled(false)
                return
            }

            4, 5, 6 -> {

            }

            7 -> {
                val pin = editable?.toString() ?: ""
                val setupFragment = target as PasswordSetupFragment
                setupFragment.updatePinUI(pin)
                // Only exactly six characters triggers the launch: typing the sixth digit launches
                // it, while five or seven only update the UI. The coroutine runs in the view
                // lifecycle scope, so it is cancelled if the fragment's view is destroyed first.
                if (pin.length == 6) {
                    val viewLifecycleOwner = setupFragment.viewLifecycleOwner
                    viewLifecycleOwner.lifecycleScope.launch(block = PasswordSetupDelayContinuation(setupFragment, pin))
                }
            }

            8 -> {
                val pin = editable?.toString() ?: ""
                val verificationFragment = target as PasswordVerificationFragment
                verificationFragment.updatePinUI(pin)
                // Same six-character rule as the setup branch, using the verification fragment's
                // continuation.
                if (pin.length == 6) {
                    val viewLifecycleOwner = verificationFragment.viewLifecycleOwner
                    viewLifecycleOwner.lifecycleScope.launch(block = PasswordVerifyDelayed(verificationFragment, pin))
                }
            }

            9 -> {
                val pin = editable?.toString() ?: ""
                val authorizationFragment = target as PinAuthorizationFragment
                authorizationFragment.updatePinUI(pin)
                // Same six-character rule, using the authorization fragment's continuation.
                if (pin.length == 6) {
                    val viewLifecycleOwner = authorizationFragment.viewLifecycleOwner
                    viewLifecycleOwner.lifecycleScope.launch(block = PinSubmitDelay(authorizationFragment, pin))
                }
            }

            10 -> {
                if (editable != null && editable.length >= 40000) {
                    Toast.makeText((target as TextInputSheet).context, "حداکثر تعداد کاراکتر مجاز (۴۰ هزار) تکمیل شد.", Toast.LENGTH_SHORT).show()
                }

            }

            11 -> {

            }

            12 -> {
                (target as VoiceRecorderSheet).updateSaveButton()
            }

            else -> {
                val text = editable.toString()
                val voiceFragment = target as VoiceTextInputFragment
                voiceFragment.validateInput(text)
                // While speech recognition is listening, by either the view model or the
                // fragment's own flag, finalText is left untouched; only edits made while idle
                // overwrite it.
                val isListening = voiceFragment.mainViewModel.isAsrListening().value
                if (isListening as Boolean || voiceFragment.isListeningLocal) {

                } else {
                    voiceFragment.finalText = editable?.toString() ?: ""
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // A null sequence filters with an empty query, and filtering runs on every
                // keystroke.
                val query = text?.toString() ?: ""
                (target as CardFragment).filterCards(query)
                return
            }

            1, 2, 3 -> {

            }

            4 -> {
                val input = text!!
                val codeFragment = target as LoginCodeFragment
                // While a verification is in progress the button is not touched, so edits cannot
                // trigger a second submit.
                if (!codeFragment.viewModel.isVerifying()) {
                    // More than four characters enables and recolours the button and clicks it at
                    // once, so a five-digit code submits on its fifth digit; four or fewer restore
                    // the grey, disabled look.
                    if (input.length > 4) {
                        codeFragment.binding.confirmButton.setBackgroundResource(R.drawable.bg_violet_button)
                        codeFragment.binding.confirmButton.setEnabled(true)
                        val o1 = ContextCompat.getColor(codeFragment.requireContext(), R.color.white)
                        codeFragment.binding.confirmButton.setTextColor(o1)
                        codeFragment.binding.confirmButton.performClick()
                    } else {
                        codeFragment.binding.confirmButton.setBackgroundResource(R.drawable.bg_gray_button)
                        codeFragment.binding.confirmButton.setEnabled(false)
                        val o1 = ContextCompat.getColor(codeFragment.requireContext(), R.color.black)
                        codeFragment.binding.confirmButton.setTextColor(o1)
                    }

                }

            }

            5 -> {
                val length = text!!.length
                val phoneFragment = target as LoginPhoneFragment
                // The next button is enabled only above ten characters: 11 digits enable it, while
                // 10 leave it grey and disabled.
                if (length > 10) {
                    phoneFragment.binding.nextButton.setBackgroundResource(R.drawable.bg_violet_button)
                    phoneFragment.binding.nextButton.setEnabled(true)
                    val o1 = ContextCompat.getColor(phoneFragment.requireContext(), R.color.white)
                    phoneFragment.binding.nextButton.setTextColor(o1)
                } else {
                    phoneFragment.binding.nextButton.setBackgroundResource(R.drawable.bg_gray_button)
                    phoneFragment.binding.nextButton.setEnabled(false)
                    val o1 = ContextCompat.getColor(phoneFragment.requireContext(), R.color.black)
                    phoneFragment.binding.nextButton.setTextColor(o1)
                }

            }

            6 -> {
                val query = text.toString()
                // A query longer than 500 characters is ignored, and the previous search results
                // stay in place.
                if (query.length <= 500) {
                    val mainActivity = target as MainActivity
                    mainActivity.viewModel.searchSessions(query)
                }
            }

            7 -> {
                // count > 0 means characters were inserted, so deletions alone leave the error
                // showing. This runs before afterTextChanged for the same edit, so the error is
                // reset before the PIN UI updates.
                if (count > 0) {
                    (target as PasswordSetupFragment).resetPinError()
                }

            }

            8 -> {
                // setVisibility(4) is View.INVISIBLE, which hides the error text but keeps its
                // space in the layout.
                if (count > 0) {
                    (target as PasswordVerificationFragment).binding.pinErrorText.setVisibility(4)
                }

            }

            9, 10 -> {

            }

            11 -> {
                val query = text?.toString() ?: ""
                (target as VoiceHistoryFragment).filterAndSubmitList(query)
                return

            }

            12 -> {

            }

            else -> {
                val fragment = target as VoiceTextInputFragment
                // Work is posted to run 100 ms after each change instead of running inline, on the screen's
                // handler, whose messages onDestroyView drops before it clears the binding.
                fragment.handler.postDelayed(ActionRunnable(22, fragment), 100L)
                return
            }
        }
    }
}
