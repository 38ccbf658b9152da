/*
 * Wraps one of two actions on a main activity as a Runnable, chosen by classId. A classId of 0
 * runs the activity's deferred action, and any other value calls f() on its chat history adapter.
 */
package app.core;

import app.core.cw0;

import com.ixnevia.zigap.ui.main.MainActivity;

public final class MainActivityRunnable implements Runnable {
    // Selects which of the two actions this runnable performs.
    public final int classId;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.classId = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                MainActivity.runDeferredAction(this.activity);
                return;
            default:
                MainActivity mainActivity = this.activity;
                cw0.w(mainActivity, "this$0");
                RecyclerAdapterBase recyclerAdapterBase = mainActivity.chatHistoryAdapter;
                // When the adapter is unset, the code reports it through cw0.n0; if that call
                // returns, throw null raises a NullPointerException, so run never skips the call
                // silently.
                if (recyclerAdapterBase == null) {
                    cw0.n0("chatHistoryAdapter");
                    throw null;
                }
                recyclerAdapterBase.f();
                return;
        }
    }
}
