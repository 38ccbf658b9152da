package app.core

/** Takes a value that was waiting to be handed on (DispatchLambda3 case 6). */
fun interface PendingValueSink {
    fun deliver(value: Any?)
}
