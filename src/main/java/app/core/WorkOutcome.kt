package app.core

import androidx.work.ListenableWorker

/** WorkManager's result of a worker's run, under the name the grab-bags give it. */
typealias WorkOutcome = ListenableWorker.Result
