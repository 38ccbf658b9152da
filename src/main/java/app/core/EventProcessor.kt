package app.core

/** Handles an event that was queued for it (DispatchLambda3 case 18). */
fun interface EventProcessor {
    fun process(event: PendingEvent)
}
