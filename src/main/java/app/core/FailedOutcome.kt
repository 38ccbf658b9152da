package app.core

import androidx.work.ListenableWorker

/** WorkManager's failed result of a worker's run. */
typealias FailedOutcome = ListenableWorker.Result.Failure
