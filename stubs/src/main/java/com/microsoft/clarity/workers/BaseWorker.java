// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Clarity's background worker base: only the error report that the app's code calls.
package com.microsoft.clarity.workers;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class BaseWorker extends Worker {
    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** Reports a failed run's exception (logged: session recording is not rebuilt). */
    public void i(Exception exception) {
        Log.e("Clarity", getClass().getSimpleName() + " failed", exception);
    }
}
