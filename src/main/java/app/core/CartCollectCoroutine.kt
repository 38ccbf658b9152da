package app.core

suspend fun CartHolder.collectCart() {
    // Suspends while the holder's source is collected through a SessionCoroutine tied to this
    // holder.
    FlowUtils.collectWithTransform(this.source, SessionCoroutine(this,null))
}
