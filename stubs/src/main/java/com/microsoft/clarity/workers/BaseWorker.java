// Stand-in for Microsoft Clarity's worker base (com.microsoft.clarity:clarity, which no registry
// here serves): a WorkManager worker that counts its runs, does its work in h() and reports an
// error through i(). Only what the app's code calls.
package com.microsoft.clarity.workers;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class BaseWorker extends Worker {
    /** The run's attempt: c is the number of runs before this one. */
    public final Attempt b;

    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.b = new Attempt(params.getRunAttemptCount());
    }

    /** The worker's own work. */
    public abstract ListenableWorker.Result h();

    /** Reports an error of the worker (logged: nothing is sent). */
    public void i(Exception error) {
        Log.e("Clarity", "Worker " + getClass().getSimpleName() + " failed", error);
    }

    @Override
    public ListenableWorker.Result doWork() {
        return h();
    }

    public static final class Attempt {
        public final int c;

        public Attempt(int c) {
            this.c = c;
        }
    }
}
