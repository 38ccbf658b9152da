package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The view that hosts a pressed ripple (Compose's ripple host view under R8's name), as far as
 * ActionRunnable case 11 uses it: a quick press leaves a reset scheduled, which sets the ripple back
 * to its resting state.
 */
public class PlayerControl extends View {
    public Drawable ripple;
    public Runnable resetRunnable;

    public PlayerControl(Context context) {
        super(context);
    }

    public static void release(PlayerControl view) {
        Drawable ripple = view.ripple;
        if (ripple != null) {
            ripple.setState(new int[0]);
        }
        view.resetRunnable = null;
    }

    /** Drops the view's ripple, and a reset still scheduled, before ViewRecycler gives the view to another owner. */
    public void clearState() {
        if (resetRunnable != null) {
            removeCallbacks(resetRunnable);
        }
        release(this);
        ripple = null;
    }
}
