/*
 * On class load, reads the rx2.purge-enabled and rx2.purge-period-seconds system properties. If
 * purging is on, it starts a single-thread scheduled executor that runs PurgeTask at a fixed
 * period. The executor is published through purgeServiceRef with compare-and-set, so one instance
 * ends up installed and any extra one is shut down.
 */
package app.core;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final AtomicReference purgeServiceRef = new AtomicReference(null);
    
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        boolean bool;
        int intValue;
        Properties properties = System.getProperties();
        // A missing key means enabled. A present value goes through parseBoolean, so anything
        // other than "true" in any case disables purging.
        if (!properties.containsKey("rx2.purge-enabled")) {
            bool = true;
        } else {
            bool = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        }
        // The period defaults to 1 second when purging is off, the key is absent or the value does
        // not parse, e.g. "abc" gives 1.
        if (bool && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                intValue = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException unused) {
                intValue = 1;
            }
        } else {
            intValue = 1;
        }
        purgeEnabled = bool;
        purgePeriodSeconds = intValue;


        if (bool) {
            // Repeats until purgeServiceRef holds an executor, whether this thread's or another's.
            while (true) {
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)(purgeServiceRef.get());
                if (scheduledExecutorService != null) {
                    break;
                }
                ScheduledExecutorService scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge", 1));
                while (true) {
                    // Installs the new executor only if the reference still holds the value seen
                    // above. On success, both the initial delay and the period are
                    // purgePeriodSeconds.
                    if (purgeServiceRef.compareAndSet(scheduledExecutorService, scheduledThreadPoolExecutor)) {
                        PurgeTask purgeTask = new PurgeTask(5);
                        long value = (long)(purgePeriodSeconds);
                        scheduledThreadPoolExecutor.scheduleAtFixedRate(purgeTask, value, value, TimeUnit.SECONDS);
                        break;
                    }
                    // If another executor was installed in the meantime, this one is discarded. If
                    // the reference is unchanged, the compare-and-set is retried.
                    if (purgeServiceRef.get() != scheduledExecutorService) {
                        scheduledThreadPoolExecutor.shutdownNow();
                        break;
                    }
                }
            }
        }
    }
}
