/*
 * Creates threads named from a prefix, in one of two modes chosen by whichever constructor sets
 * kind.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {

    // 0: numbered names from an AtomicLong; otherwise one fixed name on threads of a stored ThreadFactory
    public final int kind;
    public final Object counterOrFactory;
    public final String namePrefix;

    /**
     * Kind 1: the default thread factory is taken once here, and every thread it makes is named
     * exactly namePrefix.
     */
    public NamedThreadFactory3(String namePrefix) {
        this.kind = 1;
        this.counterOrFactory = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                Thread thread = Executors.defaultThreadFactory().newThread(new NamedThreadRunnable(runnable));
                // Example: prefix "worker-" with the counter at 5 names this thread worker-5 and
                // the next worker-6; factories sharing one AtomicLong share one sequence.
                thread.setName(namePrefix + ((AtomicLong) counterOrFactory).getAndIncrement());
                return thread;
            }
            default: {
                RunnableAdapter adapter = new RunnableAdapter(runnable, 3);
                Thread thread = ((ThreadFactory) counterOrFactory).newThread(adapter);
                thread.setName(namePrefix);
                return thread;
            }
        }
    }

    public NamedThreadFactory3(String namePrefix, AtomicLong counter) {
        this.kind = 0;
        this.namePrefix = namePrefix;
        this.counterOrFactory = counter;
    }
}
