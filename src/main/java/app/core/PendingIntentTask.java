package app.core;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent handed to the messaging service and the completion that tells its sender it is done
 * (firebase-messaging's bind request; ActionRunnable case 23 finishes it when the service overruns).
 */
public final class PendingIntentTask {
    public final Intent intent;
    public final Completion completion = new Completion();

    public PendingIntentTask(Intent intent) {
        this.intent = intent;
    }

    /** The sender's task, finished once (later results are dropped). */
    public static final class Completion {
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void finish(Object result) {
            source.trySetResult(result);
        }
    }
}
