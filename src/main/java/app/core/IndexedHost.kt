package app.core

/**
 * Hands each index that its flow emits to its handler.
 */
interface IndexedHost {
    val indexHandler: IndexHandler

    interface IndexHandler {
        suspend fun handle(index: Int)
    }
}
