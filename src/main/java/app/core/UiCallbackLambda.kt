/*
 * Puts six four-argument callbacks in one Lambda and picks one by callbackKind. Each branch casts
 * the untyped arguments and capturedObject by position, so pairing a kind with the wrong captured
 * object or arguments throws ClassCastException. Kind 0 resolves a typeface. Kind 1 sends like or
 * dislike feedback for a chat, updates it locally and refreshes its row. Kind 2 builds an
 * SQLiteCursor after handing the query to the captured PP1. Kinds 3 and 4 are composable bodies.
 * Any other kind hands feedback to a wake-word bottom sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.Feedback
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import com.ixnevia.zigap.R
import kotlin.jvm.internal.Lambda
import app.core.Ae0
import app.core.PP1
import app.core.RH
import app.core.Uh0
import app.core.WakeWordChatFragment
import app.core.XH
import app.core.af0
import app.core.bf0
import app.core.dJ
import app.core.ef0
import app.core.f8
import app.core.hB0
import app.core.jz0
import app.core.kM
import app.core.tg
import app.core.vp1

// callbackKind selects which of the four-argument callbacks this instance implements.
class UiCallbackLambda(
    private val callbackKind: Int,
    private val capturedObject: Any
    ) : Lambda<Any?>(4), FeedbackCallback {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (callbackKind) {
            0 -> {
                val fontFamily = (first as Ae0?)
                val fontWeight = (second as ef0)
                val fontStyle = (third as af0).a
                val fontSynthesis = (fourth as bf0).a
                val owner = (capturedObject as f8)
                // The list of resolved typefaces that a result is linked into is private to the
                // library: its own resolver runs (stubs/ ParagraphTypefaces).
                return androidx.compose.ui.text.platform.ParagraphTypefaces.resolve(owner, fontFamily, fontWeight, third, fourth)
            }
            1 -> {
                val chat = (first as Chat)
                val index = (second as Number).toInt()
                val chatType = third as ChatType
                val status = fourth as FeedbackStatus
                val chatFragment = capturedObject as ChatFragment
                // Only Like and DisLike lead to a new status. Any other status returns Unit before
                // anything is sent or changed.
                val feedbackStatus: String = when (status) {
                    FeedbackStatus.Like -> chatFragment.toggleFeedbackStatus(chat.feedback?.status, FeedbackStatus.Like)
                    FeedbackStatus.DisLike -> chatFragment.toggleFeedbackStatus(chat.feedback?.status, FeedbackStatus.DisLike)
                    else -> return Unit
                }
                // The status is sent before the local copy is updated, so the refreshed row shows
                // the same value that was sent.
                chatFragment.viewModel.sendFeedback(BodyFeedback(chat.id, feedbackStatus))
                // A chat with no feedback yet gets a new Feedback. Otherwise the existing object's
                // status is overwritten in place.
                if (chat.feedback == null) {
                    chat.feedback = Feedback(feedbackStatus)
                } else {
                    chat.feedback?.status = feedbackStatus
                }
                chat.feedback?.badgeMessage = ""
                // Only this row is rebound, so index must be the chat's adapter position.
                chatFragment.chatAdapter.notifyItemChanged(index)
            }
            2 -> {
                val database = (first as SQLiteDatabase?)
                val driver = (second as SQLiteCursorDriver?)
                val editTable = third as String?
                val query = (fourth as SQLiteQuery?)
                // query must not be null: the !! throws NullPointerException before anything
                // reaches the captured object.
                val program = Uh0(query!!)
                (capturedObject as PP1).n(program)
                return SQLiteCursor(driver, editTable, query)
            }
            3 -> {
                val scope = first as vp1
                val state = second as tg
                val composer = third as RH
                // For example, changed = 128 masks with 0x281 to 128 and may skip. changed = 129
                // masks to 129, so the content is always drawn.
                val changed = (fourth as Number).toInt()
                // Skips the content when the composer reports nothing changed.
                if ((changed and 0x281) == 128 && (composer as XH).F()) {
                    (composer as XH).U()
                } else {
                    // Passes the logoplaceholder drawable, the description "Error loading image"
                    // and the captured kM to dJ.b.
                    dJ.b(jz0.H(R.drawable.logoplaceholder, composer, 0), "Error loading image",
                        androidx.compose.foundation.layout.d.c, null, capturedObject as kM, 0.0f, null, composer, 440, 104)
                }
            }
            4 -> {
                val scope = first as hB0
                (second as Number).toInt()
                val composer = third as RH
                // For example, 130 passes the skip test below, since 130 and 0x83 is 130. The
                // value 2 set just below does not pass, so the content runs.
                var changed = (fourth as Number).toInt()
                // When neither bit of mask 6 is set, this adds 4 if composer.g(scope) is true and
                // 2 otherwise. For example, changed = 0 with g false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as XH).g(scope)) 4 else 2
                }
                // Skips the content when the composer reports nothing changed.
                if ((changed and 0x83) == 130 && (composer as XH).F()) {
                    (composer as XH).U()
                } else {
                    (capturedObject as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed and 0xe)
                }
            }
            else -> {
                val chat = (first as Chat)
                val index = (second as Number).toInt()
                val chatType = third as ChatType
                val status = fourth as FeedbackStatus
                // The feedback is forwarded only when D is a WakeWordBottomSheetFragment;
                // otherwise nothing happens and Unit is returned.
                val fragment = (capturedObject as WakeWordChatFragment).D
                if (fragment is WakeWordBottomSheetFragment) {
                    fragment.onFeedbackAction(chat, index, status)
                }
            }
        }
        // Branches 1, 3 and 4, and the default branch, end here and yield Unit.
        return Unit
    }
}
