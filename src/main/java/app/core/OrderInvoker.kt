package app.core

/**
 * Sends [request] through the holder.
 */
suspend fun ChannelHolder.orderInvoker(request: ChannelMessage) {
    // Any exception from send reaches the caller unhandled.
    send(request)
}
