package app.core;

public final class LazyAction extends BackCallback {
    public final ValueHolder2 action;
    /** The registrations to cancel on removal: BackCallback's callbacks under the name DeferredAction reads. */
    public final java.util.concurrent.CopyOnWriteArrayList tasks = this.callbacks;

    public LazyAction(MutableValueHolder stateFlow, boolean z) {
        super(z);
        this.action = stateFlow;
    }

    @Override
    public final void handleOnBackPressed() {
        ((NoArgFunction) this.action.getValue()).invoke();
    }
}
