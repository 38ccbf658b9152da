/*
 * OpenGL ES 2 surface that draws decoded video buffers through a VideoFrameRenderer. Render mode 0
 * is GLSurfaceView.RENDERMODE_WHEN_DIRTY, so a frame is drawn only when setOutputBuffer requests
 * one, and the EGL context is kept across pauses.
 */
package app.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public final class VideoSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
    public static final int RENDER_MODE;
    public final VideoFrameRenderer renderer;

    static {
        RENDER_MODE = 0;
    }

    public VideoSurfaceView(Context context) {
        super(context, (AttributeSet) null);
        this.renderer = new VideoFrameRenderer(this);
        this.setPreserveEGLContextOnPause(true);
        // GLSurfaceView requires the client version to be set before setRenderer is called.
        this.setEGLContextClientVersion(2);
        this.setRenderer(this.renderer);
        this.setRenderMode(RENDER_MODE);
    }

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(VideoOutputBuffer outputBuffer) {
        VideoFrameRenderer renderer = this.renderer;
        // getAndSet swaps the new buffer in atomically across threads, and the buffer it replaces
        // is handed to requireNullObject.
        AndroidUtils.requireNullObject(renderer.pendingBuffer.getAndSet(outputBuffer));
        renderer.surfaceView.requestRender();
    }
}
