package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlin.coroutines.Continuation

/**
 * A catch action of the flows that HandledFlow wraps, by kind (7 is the only kind its callers
 * build): the typing phrases could not be loaded (loadAppRepository), which is only logged, as a
 * failed answer is (MainViewModelHandler 11); the "thinking" row keeps its fixed text.
 */
class TimeoutAction(private val kind: Int, completion: Continuation<*>?, private val owner: Any?) :
    suspend (FlowCollector2, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector2, error: Throwable) {
        val model = owner as MainViewModel
        io.sentry.android.core.r.d(model.TAG, "Typing phrases failed", error)
    }
}
