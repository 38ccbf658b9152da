package app.core

import android.widget.FrameLayout
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The receipt sheet's mic (ClickRouter 18): when the view model's custom speech reports it has
 * finished, the mic's pulse stops.
 */
class PulseAnimationCollector(
    private val viewModel: MainViewModel,
    private val pulseAnimator: GenderHolder,
    private val micButton: FrameLayout,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isAsrFinished().collect { finished ->
            if (finished) TransactionViewHolder.stopPulseAnimation(pulseAnimator, micButton)
        }
    }
}
