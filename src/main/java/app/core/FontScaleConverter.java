package app.core;

/**
 * Converts text sizes between scaled and unscaled with the user's font scale.
 */
public interface FontScaleConverter {
    float scale(float value);

    float unscale(float value);
}
