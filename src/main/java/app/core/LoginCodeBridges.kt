package app.core

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment

/*
 * The code screen's cases of R8-merged classes whose other cases need screens of every part
 * (FieldTextWatcher.kt and UiHelpers.kt stay left out until those compile), as LoginBridges.kt has
 * the phone screen's. Remove them when the classes come in.
 */

/**
 * FieldTextWatcher's case 4: while no code is being checked, five digits enable the login button
 * and submit the code at once; fewer disable it again.
 */
fun FieldTextWatcher(kind: Int, codeFragment: LoginCodeFragment): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (codeFragment.viewModel.isVerifying()) return
        val enabled = text!!.length > 4
        val button = codeFragment.binding.confirmButton
        button.setBackgroundResource(if (enabled) R.drawable.bg_violet_button else R.drawable.bg_gray_button)
        button.isEnabled = enabled
        button.setTextColor(ContextCompat.getColor(codeFragment.requireContext(), if (enabled) R.color.white else R.color.black))
        if (enabled) button.performClick()
    }
}

/** UiHelpers.userConsentType: Play services' SMS user-consent feature, which the code screen's listener needs. */
@JvmField
val userConsentType = Feature2("user_consent", 3L)
