/*
 * Fans out motion and frame-metadata callbacks to up to two listeners of each kind: one taken from
 * a FrameListenerProvider and one set directly. The accept method wires them: type 7 sets the
 * direct frame-metadata listener, type 8 sets the direct motion listener, and type 10000 replaces
 * both source listeners from a provider. Each callback reaches the source listener first and then
 * the direct one, skipping any that are null.
 */
package app.core;

import android.media.MediaFormat;

public final class ForwardingVideoListener implements FrameMetadataListener, MotionListener, MessageTarget {
    public MotionListener cameraMotionListener;
    public FrameMetadataListener videoFrameMetadataListener;

    public FrameMetadataListener sourceVideoFrameMetadataListener;
    public MotionListener sourceCameraMotionListener;

    @Override
    public final void onMotion(long timestamp, float[] values) {
        // Each field is read once into a local, so the null check and the call use the same
        // reference.
        MotionListener listener = this.sourceCameraMotionListener;
        if (listener != null) {
            listener.onMotion(timestamp, values);
        }
        listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onMotion(timestamp, values);
        }
    }

    @Override
    public final void onMotionReset() {
        MotionListener listener = this.sourceCameraMotionListener;
        if (listener != null) {
            listener.onMotionReset();
        }
        listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onMotionReset();
        }
    }

    @Override
    public final void onFrameAboutToRender(long time, long releaseTime, ErrorInfo errorInfo, MediaFormat mediaFormat) {
        FrameMetadataListener listener = this.sourceVideoFrameMetadataListener;
        if (listener != null) {
            listener.onFrameAboutToRender(time, releaseTime, errorInfo, mediaFormat);
        }
        listener = this.videoFrameMetadataListener;
        if (listener != null) {
            listener.onFrameAboutToRender(time, releaseTime, errorInfo, mediaFormat);
        }
    }

    @Override
    public final void accept(int type, Object payload) {
        // Any other message type is ignored and leaves all four listeners unchanged.
        if (type != 7) {
            if (type != 8) {
                if (type != 10000) {
                    return;
                }
                FrameListenerProvider provider = (FrameListenerProvider) payload;
                // A null payload clears both source listeners at once.
                if (provider == null) {
                    this.sourceVideoFrameMetadataListener = null;
                    this.sourceCameraMotionListener = null;
                } else {
                    this.sourceVideoFrameMetadataListener = provider.getVideoFrameMetadataListener();
                    this.sourceCameraMotionListener = provider.getCameraMotionListener();
                }
            } else {
                this.cameraMotionListener = (MotionListener) payload;
            }
        } else {
            this.videoFrameMetadataListener = (FrameMetadataListener) payload;
        }
    }
}
