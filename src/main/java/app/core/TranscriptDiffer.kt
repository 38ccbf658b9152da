package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The speech transcript's words under the name the receipt sheet (ClickRouter 18) and its focus
 * collector (TrackLoadAction 0) give it, with the grab-bag lambda (SwitchLambda2) that shows the
 * text: [applyText] shows text at once, [submitText] moves the shown words to new text, word by
 * word when animated.
 */
class TranscriptDiffer(scope: CoroutineScope, onText: (Any?) -> Any?) : TranscriptStreamManager(scope, { onText(it) }) {
    fun applyText(text: String) = setBaseText(text)

    fun submitText(text: String, animate: Boolean) = updateTranscript(text, animate)
}
