/*
 * Gives the block a ResourceSource pairing source with this scope's context.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.WrapSourceEventLambda(
    source: SpacingSpec,
    block: suspend (ResourceSource) -> Unit
) {
    block(ResourceSource(source, coroutineContext))
}
