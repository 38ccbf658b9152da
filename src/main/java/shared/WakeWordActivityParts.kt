package shared

import androidx.activity.ComponentActivity
import app.core.UiState
import app.core.ToastHelper
import app.core.VoiceListener
import app.core.WakeWordServiceController
import app.core.wakeWordAssistantTrigger
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.di.BaseApp
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The helpers WakeWordActivity names (the wake word's own screen, which shows the wake-word sheet).

/** The activity's view-model producers: 24 and 27 the factory, 25 and 28 the store, 26 and 29 the creation extras. */
class ActivityLambda(private val activity: ComponentActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        24, 27 -> activity.defaultViewModelProviderFactory
        25, 28 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

/** The app's open screens (BaseApp.activities). */
object ActivityStack {
    /** Finishes every open screen, so the wake-word screen stands alone. */
    @JvmStatic
    fun finishAll() {
        ArrayList(BaseApp.activities).forEach { it.finish() }
    }
}

/** The wake-word screen's binding (activity_wakeword, a frame the sheet shows over). */
class WakeWordBinding

/** A wake-word reply's end (kind 24): once the voice has played, or failed, the assistant is triggered. */
class WakeWordAction(private val kind: Int, private val action: Function0<*>) : VoiceListener {
    override fun onError() {
        action.invoke()
    }
}

/**
 * Kind 0 triggers the sheet's assistant (it starts listening) once the sheet shows; kind 1 makes the
 * wake-word service's controller.
 */
class WakeWordStartLambda(private val activity: WakeWordActivity, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.bottomSheetFragment?.let { sheet ->
            sheet.lifecycleScope.launchWhenResumed { sheet.wakeWordAssistantTrigger() }
        }
        else -> WakeWordServiceController(activity)
    }
}

/** The wake-word switch of the main view model: on, the service listens again; off, it stops. */
class WakeWordCollector(private val activity: WakeWordActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.get_wakeWord().collect { enabled ->
            if (enabled) activity.wakeWordManager.start() else activity.wakeWordManager.stop()
        }
    }
}

/** The chat stream's failures while the wake-word sheet waits for an answer: their message is shown. */
class ApiResultCollector(private val activity: WakeWordActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.chatStateFlow.collect { state ->
            if (state is UiState.ErrorState) {
                state.error.message?.let { ToastHelper.showToast(activity, it) }
            }
        }
    }
}
