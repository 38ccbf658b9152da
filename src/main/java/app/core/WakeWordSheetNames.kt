package app.core

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixnevia.zigap.model.servertime.ResponseServerTime
import androidx.fragment.app.DialogFragment
import common.WakeWordBottomsheetBinding
import java.text.SimpleDateFormat
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

/**
 * The assistant button's start of listening (the local `animateStart` of the wake-word sheet's view
 * setup), under the sheet's name that its long-press job (`WakeWordAnimator`) calls.
 */
fun WakeWordBottomSheetFragment.Companion.animateStart(view: LottieAnimationView) {
    view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
}

/** A short toast on this context (ToastHelper.showToast), as the sheet's `WakeWordStateHandler` calls it. */
fun android.content.Context.showToast(message: String?) = ToastHelper.showToast(this, message)

/** The sheet's views under the names its chat handler (WakeWordEventHandler) reads. */
val WakeWordBottomsheetBinding.messageInput: AppCompatEditText get() = chatText
val WakeWordBottomsheetBinding.voiceAnimation: LottieAnimationView get() = assistant
val WakeWordBottomsheetBinding.sendButton: android.view.View get() = sendChat
val WakeWordBottomsheetBinding.chatList: RecyclerView get() = list

/** The server's time (its "MM/dd/yyyy HH:mm:ss", as updateChatTime reads it) in milliseconds; -1 when it has none. */
val ResponseServerTime.millis: Long
    get() = time?.let { runCatching { SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(it)?.time }.getOrNull() } ?: -1L

/**
 * The feedback dialog's answer on the wake-word sheet (WakeWordEventHandler 3): a sent reason closes
 * the dialog, an error is shown and leaves it open.
 */
class FeedbackDialogCallback(private val detail: SuccessState<*>, private val kind: Int, private val fragment: WakeWordBottomSheetFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val dialog = fragment.childFragmentManager.findFragmentByTag("feedback_dialog") as? DialogFragment
        when (state) {
            is SuccessState<*> -> dialog?.dismiss()
            is ErrorState -> ToastHelper.showToast(fragment.requireContext(), state.error.message)
        }
    }
}

/**
 * The call permission's answer for a contact tapped on the sheet (CoreWakeWordActionHandler 3): granted
 * calls the number, denied dials it (the sheet's handlePermissionResult).
 */
class PermissionResultCallback(
    private val fragment: WakeWordBottomSheetFragment,
    private val kind: Int,
    private val contact: com.ixnevia.zigap.model.chat.Contact
) : ListResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onResult(allGranted: Boolean, grantedList: java.util.ArrayList<*>, deniedList: java.util.ArrayList<*>) =
        WakeWordBottomSheetFragment.handlePermissionResult(fragment, contact.phoneNumber.orEmpty(), allGranted, grantedList as List<String>, deniedList as List<String>)
}

/**
 * The sheet's answer to a new player state (WakeWordStateObserver): its rows redraw, as the sheet's own
 * observer does when playback starts or stops.
 */
fun WakeWordBottomSheetFragment.wakeWordCollectAction(state: com.ixnevia.zigap.model.music.PlayerUiState?) =
    wakeWordAdapter.notifyDataSetChanged()
