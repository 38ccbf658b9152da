// Stand-in for a library's serial task runner (RunnableTask 4 and 18), whose library no registry here
// serves: tasks wait in a bounded queue and each is handed on to the delegate executor in turn
// (RunnableTask 4 runs a task and then schedules the next).
package app.core;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public final class SerialRunner {
    public final BlockingQueue<Runnable> queue;
    private final Executor executor;

    public SerialRunner(Executor executor, int capacity) {
        this.executor = executor;
        this.queue = new ArrayBlockingQueue<>(capacity);
    }

    public void scheduleNext() {
        Runnable next = queue.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
