package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video surface made on a SurfaceTexture, and the players drawing into it (media3's spherical
 * view keeps these; ActionRunnable case 16 releases them).
 */
public final class VideoSurfaceHolder {
    public final CopyOnWriteArrayList<SurfaceCallback> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
