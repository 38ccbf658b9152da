package app.core;

public final class LazyAction extends BackCallback {
    public final ValueHolder2 action;

    public LazyAction(MutableValueHolder stateFlow, boolean z) {
        super(z);
        this.action = stateFlow;
    }

    @Override
    public final void handleOnBackPressed() {
        ((NoArgFunction) this.action.getValue()).invoke();
    }
}
