/*
 * Mutable set of transform settings. The offsets start at 1, cameraDistance at 8 and origin at
 * OriginDefaults.CENTER, and the other fields start at zero.
 */
package app.core;

public final class TransformParams {

    public float offsetX = 1.0f;

    public float offsetY = 1.0f;

    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8.0f;
    public long origin;

    public TransformParams() {
        int i = OriginDefaults.MARKER;
        this.origin = OriginDefaults.CENTER;
    }
}
