package app.core

suspend fun CollectLambda(block: suspend (Any?) -> Any?, value: Any?, collector: CoroutineScope2) {
    block(value)
    StateFlowFactory.cancel(collector, AbortSignal())
}

/**
 * CaseContinuation's case 7: the block run in the paged list's context, handing the collected page
 * data to the differ (paging's public submitData).
 */
@Suppress("UNUSED_PARAMETER")
fun CollectLambda(
    event: LoadEvent,
    target: PagingContext,
    consumer: CollectConsumer,
    continuation: kotlin.coroutines.Continuation<*>?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { consumer.submitData(event) }
