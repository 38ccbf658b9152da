package app.core;

/**
 * Thrown to stop a flow's collection early (kotlinx.coroutines' AbortFlowException); owner is the collector that stopped it.
 */
public final class CollectorAbortException extends java.util.concurrent.CancellationException {
    public final transient Object owner;

    public CollectorAbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(StackTraces.EMPTY);
        return this;
    }
}
