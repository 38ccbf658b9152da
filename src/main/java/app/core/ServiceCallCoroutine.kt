/*
 * Hands the value to the holder's send, suspending until it returns.
 */
package app.core

suspend fun serviceCallCoroutine(
    holder: ChannelHolder,
    value: Argument
) {
    holder.send(value)
}
