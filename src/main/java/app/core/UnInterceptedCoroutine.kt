/*
 * Invokes the suspend function with receiver and returns its result directly.
 */
package app.core

suspend fun <R, T> (suspend (R) -> T).runUnintercepted(receiver: R): T {
    return this(receiver)
}
