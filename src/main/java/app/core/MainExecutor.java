package app.core;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * An executor over another (kind 1, the transport runtime's SafeLoggingExecutor): a task that fails is logged
 * instead of ending the thread it ran on.
 */
public final class MainExecutor implements Executor {
    public final int kind;
    private final Executor delegate;

    public MainExecutor(int kind, Executor delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.e("TransportRuntime.Executor", "Background execution failure.", e);
            }
        });
    }
}
