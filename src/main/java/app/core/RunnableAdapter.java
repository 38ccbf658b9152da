package app.core;

/**
 * Runs a task; kind tells the adapters apart.
 */
public final class RunnableAdapter implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableAdapter(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
