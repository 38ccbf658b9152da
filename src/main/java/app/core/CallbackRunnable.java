/*
 * Runs a stored Function0 when it is posted as a Runnable. Every kind value, including unlisted
 * ones, ends by invoking the callback; kind 3 first passes it to cw0.w with the label $callback.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    /**
     * kind only selects the switch branch, and it is not checked against any range.
     */
    public CallbackRunnable(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                break;
            case 1:
                this.callback.invoke();
                break;
            case 2:
                this.callback.invoke();
                break;
            case 3:
                Function0 callback = this.callback;
                cw0.w(callback, "$callback");
                callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
