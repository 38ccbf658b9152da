/*
 * Reports a frame's times as longs and its levels and gain as floats.
 */
package app.core;

public interface FrameStats {
    long startTime();

    long endTime();

    float loudness();

    long duration();

    float peakLevel();

    float averageLevel();

    float gain();
}
