package app.core;

import android.widget.Magnifier;

/**
 * Compose foundation's platform magnifier (PlatformMagnifierImpl, whose field and packed-offset
 * update Java cannot reach under their names): the platform Magnifier, and update to move it.
 */
public abstract class MagnifierBase {
    public final Magnifier magnifier;

    public MagnifierBase(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    /** Moves the magnifier to the packed source and magnifier centres, at the zoom (NaN: unchanged). */
    public abstract void update(long sourceCenter, long magnifierCenter, float zoom);
}
