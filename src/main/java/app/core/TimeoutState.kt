package app.core

/**
 * The owner of the calls ConflictRetryCollector makes: its service's submit, and resubmit when the
 * server answers 409 (conflict). No file shows its class, its service's endpoints or who makes one,
 * so it is the type of those calls alone.
 */
interface TimeoutState {
    val api: Api

    interface Api {
        val service: Service
    }

    interface Service {
        suspend fun submit(items: List<Any?>): Any?

        suspend fun resubmit(items: List<Any?>): Any?
    }
}
