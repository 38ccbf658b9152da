package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A Play services task (ContentEvent) under the app's name, as MultiHolder's serial
 * submissions chain it (each after the last): continueWith and continueWithTask hand on to the task's
 * own, giving each Decoder the ended task as a LocationTask.
 */
public final class LocationTask implements ContentEvent {
    public final Task<Object> task;
    /** The task ended cancelled (read once it has ended, as CallbackBridge's onStateChanged does). */
    public volatile boolean emptyResult;

    public LocationTask(Task<Object> task) {
        this.task = task;
        task.addOnCanceledListener(Runnable::run, () -> emptyResult = true);
    }

    public LocationTask continueWith(Executor executor, Decoder continuation) {
        return new LocationTask(task.continueWith(executor, ended -> continuation.readFrom(new LocationTask(ended))));
    }

    /** The Decoder gives a LocationTask, whose end ends the task returned. */
    public LocationTask continueWithTask(Executor executor, Decoder continuation) {
        return new LocationTask(task.continueWithTask(executor,
                ended -> ((LocationTask) continuation.readFrom(new LocationTask(ended))).task));
    }
}
