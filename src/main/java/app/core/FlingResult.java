package app.core;

import androidx.compose.animation.AndroidFlingSpline;

/**
 * Compose's AndroidFlingSpline.FlingResult (how far and how fast a fling is at a point of its
 * time) under the name MultiHolder reads, with its two coefficients as fields.
 */
public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(AndroidFlingSpline.FlingResult result) {
        this.distanceCoefficient = result.getDistanceCoefficient();
        this.velocityCoefficient = result.getVelocityCoefficient();
    }
}
