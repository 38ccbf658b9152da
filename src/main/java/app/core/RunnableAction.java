/*
 * Adapts a Runnable to BaseAction. execute runs it on the calling thread.
 */
package app.core;

public final class RunnableAction extends BaseAction {
    public final Runnable action;

    public RunnableAction(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void execute() {
        this.action.run();
    }
}
