package unnamed

import androidx.fragment.app.DialogFragment
import app.core.ErrorState
import app.core.SuccessState
import app.core.ToastHelper
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.ui.main.chat.ChatFragment

/**
 * The feedback dialog's answer to its "apply more" state: a sent reason closes the dialog, an
 * error is shown and leaves it open.
 */
class DialogCallback(private val detail: FeedbackDetail, private val kind: Int, private val fragment: ChatFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val dialog = fragment.childFragmentManager.findFragmentByTag("FeedbackDialog") as? DialogFragment
        when (state) {
            is SuccessState<*> -> dialog?.dismiss()
            is ErrorState -> ToastHelper.showToast(fragment.requireContext(), state.error.message)
        }
    }
}
