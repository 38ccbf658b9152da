package app.core

import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' CoroutineScope, under the name RequestGuard takes it by. */
typealias TaskScope = CoroutineScope
