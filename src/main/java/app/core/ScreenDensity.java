package app.core;

/** A screen's density (Compose's Density). */
public interface ScreenDensity {
    float density();
}
