package app.core

import kotlinx.coroutines.CancellationException

/** The cause RequestGuard cancels the view model's running request with. */
object CancelledEvent : CancellationException("guarded request cancelled")
