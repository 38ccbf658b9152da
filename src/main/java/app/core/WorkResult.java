package app.core;

import androidx.work.ListenableWorker;

/** A worker's failed result (WorkManager's Result.failure()), that MultiActionLambda 11 keeps before reporting the exception. */
public final class WorkResult {
    public final ListenableWorker.Result result = ListenableWorker.Result.failure();
}
