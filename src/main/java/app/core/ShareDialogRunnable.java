package app.core;

/** Compose's edit processor, whose failed batch of edit commands MultiActionLambda 25 writes out one line a command. */
public class ShareDialogRunnable {
    private final androidx.compose.ui.text.input.EditProcessor processor = new androidx.compose.ui.text.input.EditProcessor();

    /** Applies a batch of edit commands and returns the field's new value (DispatchFunction case 27). */
    public SelectionValue transform(java.util.List commands) {
        return new SelectionValue(processor.apply(commands));
    }
}
