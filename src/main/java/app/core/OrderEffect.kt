package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The order's pay button is done with while its order is placed or being placed; a failed order frees it again. */
class OrderEffect(private val viewModel: OrderViewModel, private val jobCompleted: MutableValue, completion: Any?) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        (viewModel._orderStateFlow as StateFlow<*>).collect { state ->
            jobCompleted.value = state is UiState.Loading || state is UiState.SuccessState<*>
        }
    }
}
