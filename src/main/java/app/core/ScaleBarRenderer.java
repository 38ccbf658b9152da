package app.core;

/** Takes one pinch step: the factor and the point it scales about. */
public interface ScaleBarRenderer {
    void scaleBy(float scaleFactor, float focusX, float focusY);
}
