package io.sentry;

import java.util.concurrent.ThreadFactory;

/**
 * R8's merge of Sentry's thread factories, picked by kind (kind 4: the session replay's executor,
 * SwitchTask case 18): daemon threads numbered in the order they are made.
 */
public final class x implements ThreadFactory {
    public final int kind;
    private int count;

    public x(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "SentryReplayIntegration-" + kind + "-" + count++);
        thread.setDaemon(true);
        return thread;
    }
}
