package app.core;

import android.view.Surface;

/** Tells a renderer's listener that the first frame was drawn to the surface, at the given time. */
public final class SurfaceRenderedTask implements Runnable {
    public final RendererEvents events;
    public final Surface surface;
    public final long renderTimeMs;
    public final int kind;

    public SurfaceRenderedTask(RendererEvents events, Surface surface, long renderTimeMs, int kind) {
        this.events = events;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        events.listener.onRenderedFirstFrame(surface, renderTimeMs);
    }
}
