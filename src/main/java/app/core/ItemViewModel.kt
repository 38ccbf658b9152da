package app.core

import kotlinx.coroutines.flow.Flow

/**
 * A view model whose retry flow the screen collects.
 */
interface ItemViewModel {
    val retryFlow: Flow<Any?>
}
