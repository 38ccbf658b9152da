package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shared by the payment screens of one activity: the plans screen asks for an order of the chosen
 * plan (onCreateOrder) and the order screen, collecting eventFlow, creates it.
 */
class ShareViewModel : ViewModel() {
    @JvmField
    val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun onCreateOrder() {
        eventFlow.tryEmit(Unit)
    }
}
