package app.core;

/**
 * A graphics layer being set up (LambdaDispatcher kind 10): its size, its vertical scale and the
 * point it scales about (a TransformOrigin packed in a long).
 */
public interface LayerScope {
    float getWidth();

    float getHeight();

    void setScale(float scale);

    void setAnchor(long anchor);
}
