package app.core

import kotlin.coroutines.CoroutineContext

/** The context RequestGuard runs its block in (a coroutine context under this name). */
typealias InputScope = CoroutineContext
