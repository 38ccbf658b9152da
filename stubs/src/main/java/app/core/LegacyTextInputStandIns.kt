// Stand-ins for Compose foundation's legacy text input internals that TextInputSession (a renamed copy of its
// AndroidLegacyPlatformTextInputServiceAdapter) names under R8 names; the served library keeps them internal.
// Compose's input connection is not rebuilt: a session opens through the served establishTextInputSession, holds
// the request's state, offers stylus handwriting and the cursor updates, and ends when its coroutine is cancelled.
// Nothing in the build makes a TextInputSession; these hold only the called members.
package app.core

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/** What a text field asks of its platform text input (the adapter's calls). */
interface TextInputHandler {
    fun onRectChanged(bounds: Rect2)
    fun onDetach()
    fun onStartInput(value: EditingValue, options: ImeOptions, action: Function1<*, *>, ime: Function1<*, *>)
    fun onShowKeyboard()
    fun onStopInput()
    fun onUpdateState(value: EditingValue, mapping: OffsetMapping, layout: TextLayoutResult, measured: Function1<*, *>, innerBounds: Rect2, outerBounds: Rect2)
    fun onUpdateSelection(previous: EditingValue?, current: EditingValue)
    fun onHideKeyboard()
}

/** The text field's modifier node that input sessions start from (Compose's legacy platform text input node). */
abstract class OptionsConfig : Modifier.Node(), PlatformTextInputModifierNode, CompositionLocalConsumerModifierNode

/** A text field's value: its text, its selection and its composition (packed as TextRange packs them). */
class EditingValue(@JvmField val content: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: SelectionRange?)

/** A packed text range: start in the high 32 bits, end in the low. */
class SelectionRange(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is SelectionRange && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic
        fun equalsRange(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun minOf(packed: Long): Int = minOf((packed shr 32).toInt(), packed.toInt())

        @JvmStatic
        fun maxOf(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())
    }
}

/** An open input connection's state, as the session tells it of a new value. */
class RecordingConnection {
    @JvmField var editingValue: EditingValue? = null
    @JvmField var active = true
    @JvmField var monitorExtractedText = false
    @JvmField var extractedTextToken = 0
}

/** The cursor geometry last handed to a session, sent to the input method when it monitors the cursor. */
class CursorAnchorMonitor(private val view: View, private val inputMethod: DispatchHolder) {
    @JvmField val lock = Any()
    @JvmField var value: EditingValue? = null
    @JvmField var mapping: OffsetMapping? = null
    @JvmField var layout: TextLayoutResult? = null
    @JvmField var innerBounds: Rect2? = null
    @JvmField var outerBounds: Rect2? = null
    @JvmField var monitoring = false
    @JvmField var updateRequested = false

    /** Tells the input method the selection of the value (called under [lock]). */
    fun sendUpdate() {
        val current = value ?: return
        updateRequested = false
        val info = CursorAnchorInfo.Builder()
            .setSelectionRange(SelectionRange.minOf(current.selection), SelectionRange.maxOf(current.selection))
            .build()
        inputMethod.getInputMethodManager().updateCursorAnchorInfo(view, info)
    }
}

/** An open session's state: its view and input method, the field's value, its connections and focused rect. */
class InputSessionState(@JvmField val view: View, @JvmField val inputMethod: DispatchHolder) {
    @JvmField var focusedRect: Rect? = null
    @JvmField val connections = ArrayList<WeakReference<RecordingConnection>>()
    @JvmField val cursorMonitor = CursorAnchorMonitor(view, inputMethod)
    @JvmField var editingValue = EditingValue(AnnotatedString(""), 0L, null)
    @JvmField var options: ImeOptions? = null
    @JvmField var onEditCommand: Function1<*, *>? = null
    @JvmField var onImeAction: Function1<*, *>? = null
}

/** Starts a session's request with the field's value, options and callbacks (the adapter's startInput). */
class InputSessionRequest(
    private val value: EditingValue,
    private val session: TextInputSession,
    private val options: ImeOptions,
    private val action: Function1<*, *>,
    private val ime: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (InputSessionState) -> Unit {
    override fun invoke(state: InputSessionState) {
        state.editingValue = value
        state.options = options
        state.onEditCommand = action
        state.onImeAction = ime
    }
}

/** Whether stylus handwriting can start from a text field (Android 14 and up). */
object InputFlags {
    @JvmField
    val enabled = Build.VERSION.SDK_INT >= 34
}

/**
 * A session's body: opens the request on the node's view, runs [initialize] on it, hands stylus handwriting
 * requests to the input method, and keeps the request on [session] until the session is cancelled.
 */
class TimeoutTask(
    @Suppress("UNUSED_PARAMETER") scope: ComposeViewScope,
    private val initialize: Function1<*, Unit>?,
    private val session: TextInputSession,
    private val node: OptionsConfig
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        val view = node.currentValueOf(LocalView)
        val request = InputSessionState(view, DispatchHolder(view))
        val trigger = session.getChannel()
        if (trigger != null && Build.VERSION.SDK_INT >= 34) {
            (scope as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                trigger.collect { request.inputMethod.getInputMethodManager().startStylusHandwriting(view) }
            }
        }
        (initialize as Function1<InputSessionState, Unit>?)?.invoke(request)
        session.session = request
        try {
            awaitCancellation()
        } finally {
            session.session = null
        }
    }
}

/** Runs [block] in a text input session of [node] (Compose's establishTextInputSession). */
suspend fun startSession(node: OptionsConfig, block: suspend (ComposeViewScope) -> Unit): Nothing =
    node.establishTextInputSession {
        block(ComposeViewScope(this))
        awaitCancellation()
    }
