/*
 * Collects the view model's isAsrListening flow, handing each emitted value to a TrackLoadAction
 * built from the holders, the text field and the layout passed in. The class is itself a suspend
 * function of a CoroutineScope, so it can be given straight to a coroutine builder; invoke ignores
 * the scope and calls run, which suspends for as long as collection lasts.
 */
package app.core

import android.widget.EditText
import android.widget.FrameLayout

import com.ixnevia.zigap.ui.main.MainViewModel

class AsrListeningCoroutine(
    private val model: MainViewModel,
    private val trackId: BoolRef,
    private val transcript: TranscriptDiffer,
    private val genderA: GenderHolder,
    private val flagB: BoolRef,
    private val text: EditText,
    private val genderB: GenderHolder,
    private val layout: FrameLayout
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the receipt sheet (ClickRouter 18) starts it: its view model first, then the completion it leaves null. */
    constructor(model: MainViewModel, trackId: BoolRef, transcript: TranscriptDiffer, genderA: GenderHolder, flagB: BoolRef,
                text: EditText, genderB: GenderHolder, layout: FrameLayout, completion: Any?) :
        this(model, trackId, transcript, genderA, flagB, text, genderB, layout)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        model.isAsrListening.collect(TrackLoadAction(trackId, transcript, genderA, flagB, text, genderB, layout))
    }
}
