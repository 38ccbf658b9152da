/*
 * Relays each SurfaceTexture frame-available callback by setting the owner's frameAvailable flag
 * to true and never clears it.
 */
package app.core;

import android.graphics.SurfaceTexture;

public final class FrameAvailableRelay implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTextureHolder owner;

    public FrameAvailableRelay(SurfaceTextureHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}
