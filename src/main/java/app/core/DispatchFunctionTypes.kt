package app.core

/**
 * Types that the grab-bag `DispatchFunction` names for its channel-closing case (25): the close
 * callback it is built with, the default handler of elements left in the channel, and the channel.
 */

/** Told of the error a channel closes with (case 25's first captured value). */
interface CloseHandler : (Throwable?) -> Unit

/** Handlers of elements a closed channel still held. */
object ElementCallbacks {
    /** The default: an element left over is dropped. */
    @JvmField
    val DEFAULT: (Any?, Throwable?) -> Unit = { _, _ -> }
}

/** A kotlinx channel under the R8 names of its close and poll. */
class Channel(private val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    /** Closes the channel with the cause, or cancels it (dropping what it holds) when cancel is set. */
    fun close(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            channel.cancel(cause?.let { it as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException(it.message).apply { initCause(it) } })
            return true
        }
        return channel.close(cause)
    }

    /** The next element, or null when none is there (tryReceive). */
    fun poll(): Any? = channel.tryReceive().getOrNull()
}
