package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A text input session's scope as `DispatchLambda` case 1 reads it: the parent scope that is cancelled
 * when the session's input is disposed.
 */
class ComposeViewScope(val parentScope: CoroutineScope)
