// Stand-in: the renamed RxJava purge task that SchedulerPurger runs every period: each executor kept
// in SchedulerPurger.cache drops its cancelled tasks, and one that was shut down leaves the cache.
// kind is R8's case number of the merged runnable this was (SchedulerPurger names its purge case).
package app.core;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class PurgeTask implements Runnable {
    public final int kind;

    public PurgeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object key : new ArrayList<Object>(SchedulerPurger.cache.keySet())) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) key;
            if (executor.isShutdown()) {
                SchedulerPurger.cache.remove(executor);
            } else {
                executor.purge();
            }
        }
    }
}
