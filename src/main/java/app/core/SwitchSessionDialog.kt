package app.core

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixnevia.zigap.R

/**
 * Asks before a running secure ("Zigap Pay") session is left; MainNavigationAction opens it with
 * "arg_mode" ("mode_new_chat" for a new card-to-card chat). Confirm is ClickRouter's case 17; cancel
 * keeps the session. Written from its callers.
 */
class SwitchSessionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val confirm = ClickRouter(arguments?.getString("arg_mode") ?: "", 17, this)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.switch_session_question)
            .setPositiveButton(R.string.switch_session_confirm) { _, _ -> confirm.onClick(null) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
