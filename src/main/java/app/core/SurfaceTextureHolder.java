package app.core;

/**
 * Holds a SurfaceTexture's state: whether a new frame is available.
 */
public class SurfaceTextureHolder {
    public final java.util.concurrent.atomic.AtomicBoolean frameAvailable = new java.util.concurrent.atomic.AtomicBoolean();
}
