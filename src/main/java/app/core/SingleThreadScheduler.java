/*
 * Scheduler backed by one scheduled executor with a single thread; every worker it creates shares
 * that executor.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleThreadScheduler extends TaskScheduler {
  public final AtomicReference service;
  public static final NamedThreadFactory threadFactory;

  public SingleThreadScheduler() {
    AtomicReference local = new AtomicReference();
    this.service = local;
    boolean cancelOnManagerShutdown = PoolRegistry.purgeEnabled;
    ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
    // When purging is enabled, the executor is also registered in PoolRegistry.pools.
    if (PoolRegistry.purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
      ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
      PoolRegistry.pools.put(e, exec);
    }
    // Stored in the atomic reference that createWorker reads.
    local.lazySet(exec);
  }

  @Override
  public final BaseScheduler createWorker() {
    return new ExecutorWorker(((ScheduledExecutorService) service.get()));
  }
  static {
    Executors.newScheduledThreadPool(0).shutdown();
    // Thread priority comes from the rx3.single-priority system property, with a default of 5,
    // clamped to 1 through 10. For example, 20 becomes 10 and 0 becomes 1.
    int priority = Integer.getInteger("rx3.single-priority", 5);
    priority = Math.max(1, Math.min(10, priority));
    threadFactory = new NamedThreadFactory(priority, 0, "RxSingleScheduler", true);
  }
}
