/*
 * Cancels every id that the runtime's work database returns for workId. The database's c, q and k
 * calls are kept in that order, with k placed in finally. Afterwards it can ask SchedulerRunner to
 * reschedule, using the runtime's configuration, database and schedulers.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkTask extends Task {
    /**
     * The only constructor sets this to false.
     */
    public final boolean rescheduleNeeded;
    public final WorkRuntime workManager;
    public final String workId;

    public CancelWorkTask(WorkRuntime workRuntime, String str) {
        super(1);
        this.workManager = workRuntime;
        this.workId = str;
        this.rescheduleNeeded = false;
    }

    @Override
    public final void runInternal() {
        WorkRuntime runtime = this.workManager;
        WorkDatabase workDatabase = runtime.workDatabase;
        workDatabase.c();
        try {
            // Each returned id is cancelled on its own through Task.cancel, under the same
            // runtime.
            for (String id : (ArrayList<String>) workDatabase.v().i(this.workId)) {
                Task.cancel(runtime, id);
            }
            workDatabase.q();
        } finally {
            // k runs even if a cancel throws, so the bracket opened by c is always closed.
            workDatabase.k();
        }
        // Rescheduling waits until the cancel loop has finished.
        if (this.rescheduleNeeded) {
            SchedulerRunner.schedule(runtime.configuration, runtime.workDatabase, runtime.schedulers);
        }
    }
}
