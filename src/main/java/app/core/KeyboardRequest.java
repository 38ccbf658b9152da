package app.core;

/**
 * A text field's queue of keyboard requests (KeyboardAction), and the input method binding that
 * they are carried out on. pending is the batch's scheduled run, cleared when it runs
 * (ActionRunnable case 19).
 */
public final class KeyboardRequest {
    public final LoadMoreBinding binding;
    public final MutableVectorList requests = new MutableVectorList(new Object[16]);
    public Runnable pending;

    public KeyboardRequest(LoadMoreBinding binding) {
        this.binding = binding;
    }
}
