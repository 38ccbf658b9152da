/*
 * Collects sessionStore through StoreUtils.collectWithDefaults, using a TargetLambda that wraps
 * the holder as its block.
 */
package app.core

suspend fun retryCoroutine(sessionStore: SessionStore, targetHolder: TargetHolder) {
    val target = TargetLambda(targetHolder, 1)
    StoreUtils.collectWithDefaults(sessionStore, block = target)
}
