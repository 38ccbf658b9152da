package app.core

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment
import kotlinx.coroutines.launch

/**
 * FieldTextWatcher's case 9 (FieldTextWatcher.kt, out with the chat screen): the PIN boxes follow the
 * hidden field, and six digits submit the PIN after PinSubmitDelay's pause.
 */
fun FieldTextWatcher(kind: Int, pinFragment: PinAuthorizationFragment): TextWatcher =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val pin = editable?.toString() ?: ""
            pinFragment.updatePinUI(pin)
            if (pin.length == 6) {
                pinFragment.viewLifecycleOwner.lifecycleScope.launch(block = PinSubmitDelay(pinFragment, pin))
            }
        }
    }
