package app.core

suspend fun CartHolder.collectCart() {
    // Suspends while the holder's source is collected through a SessionCoroutine tied to this
    // holder.
    FlowUtils.collectWithTransform(this.source, SessionCoroutine(this,null))
}

/** A screen that lists the plans of a subscription state (ItemCartDialogFragment): source is the state, plans what it shows. */
interface CartHolder {
    val source: kotlinx.coroutines.flow.Flow<*>
    val plans: androidx.compose.runtime.MutableState<List<com.ixnevia.zigap.model.payment.Payment.Data>>
}

/** collectCart's action: a loaded subscription state's plans go to the holder's list; any other state empties it. */
class SessionCoroutine(private val holder: CartHolder, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        @Suppress("UNCHECKED_CAST")
        holder.plans.value = ((state as? SuccessState<*>)?.data as? List<com.ixnevia.zigap.model.payment.Payment.Data>).orEmpty()
    }
}
