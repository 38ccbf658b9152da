package app.core

import android.widget.EditText
import android.widget.FrameLayout

import com.ixnevia.zigap.ui.main.MainViewModel

class AsrListeningCoroutine(
    private val model: MainViewModel,
    private val trackId: BoolRef,
    private val transcript: TranscriptStreamManager,
    private val genderA: GenderHolder,
    private val flagB: BoolRef,
    private val text: EditText,
    private val genderB: GenderHolder,
    private val layout: FrameLayout
) {

    suspend fun run() {
        // One TrackLoadAction handles every isAsrListening value and shares these refs, holders
        // and views across emissions.
        model.isAsrListening.collect(TrackLoadAction(trackId, transcript, genderA, flagB, text, genderB, layout))
    }
}
