package app.core;

import android.view.SurfaceControl;

/** R8's outline of a new, empty SurfaceControl.Transaction. */
public final class TransactionFactory {
    private TransactionFactory() {
    }

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
