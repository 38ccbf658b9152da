/*
 * Blends two packed ARGB colours by a fraction, using ListUtils.interpolate for each channel.
 * Alpha is blended as a plain 0..1 value. Red, green and blue are first raised to the power 2.2,
 * blended, then raised to 1/2.2 before being packed back.
 */
package app.core;

import android.animation.TypeEvaluator;

public abstract class ArgbGammaEvaluator implements TypeEvaluator {
    public static Integer interpolateArgb(float fraction, Integer startValue, Integer endValue) {
        int startColor = startValue.intValue();
        // Each channel is taken by shift and mask 255 and scaled to 0..1. The colour channels, but
        // not alpha, are raised to 2.2.
        float startA = ((float) ((startColor >> 24) & 255)) / 255.0f;
        float startR = (float) Math.pow(((float) ((startColor >> 16) & 255)) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((float) ((startColor >> 8) & 255)) / 255.0f, 2.2d);
        float startB = (float) Math.pow(((float) (startColor & 255)) / 255.0f, 2.2d);
        int endColor = endValue.intValue();
        float endR = (float) Math.pow(((float) ((endColor >> 16) & 255)) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((float) ((endColor >> 8) & 255)) / 255.0f, 2.2d);
        float endB = (float) Math.pow(((float) (endColor & 255)) / 255.0f, 2.2d);
        float a = ListUtils.interpolate(((float) ((endColor >> 24) & 255)) / 255.0f, startA, fraction, startA);
        float r = ListUtils.interpolate(endR, startR, fraction, startR);
        float g = ListUtils.interpolate(endG, startG, fraction, startG);
        float b = ListUtils.interpolate(endB, startB, fraction, startB);
        // Back-conversion uses 0.4545... = 1/2.2, then scales to 0..255, rounds and packs as A<<24
        // | R<<16 | G<<8 | B. Round trip for a channel of 128: 128/255 ≈ 0.502, ^2.2 ≈ 0.2195,
        // ^0.4545 ≈ 0.502, ×255 rounds to 128.
        return Integer.valueOf((Math.round(((float) Math.pow(b, 0.45454545454545453d)) * 255.0f) << 0) | (Math.round(255.0f * a) << 24) | (Math.round(((float) Math.pow(r, 0.45454545454545453d)) * 255.0f) << 16) | (Math.round(((float) Math.pow(g, 0.45454545454545453d)) * 255.0f) << 8));
    }
}
