/*
 * Collects the view model's ASR result flow and passes each value to an AsrHandler built from the
 * same view model, gender holder and transcript manager with mode 2. The collect call suspends
 * this coroutine for as long as the flow keeps emitting.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class AsrResultCollector(private val viewModel: MainViewModel, private val gender: GenderHolder, private val observer: TranscriptStreamManager) : suspend (CoroutineScope) -> Unit {
    /** As the receipt sheet (ClickRouter 18) starts it, with the completion it leaves null. */
    constructor(viewModel: MainViewModel, gender: GenderHolder, observer: TranscriptStreamManager, completion: Any?) : this(viewModel, gender, observer)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val asrResult = viewModel.asrResult

        asrResult.collect(AsrHandler(viewModel, gender, observer, 2))
    }
}
