package app.core;

import android.content.Intent;

public abstract class IntentResultContract {

    public abstract Intent createIntent(ContextHolder context, Object input);

    // No immediate result by default; subclasses may return one.
    public ImmediateResult getSynchronousResult(ContextHolder context, Object input) {
        // The default returns null, but context must still be non-null.
        RuntimeChecks.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Maps the returned intent and result code to this contract's output.
     */
    public abstract Object parseResult(Intent intent, int resultCode);
}
