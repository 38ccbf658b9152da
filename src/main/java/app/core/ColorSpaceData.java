/*
 * Holds a width and three per-channel int arrays. The arrays are stored as given, not copied, so
 * callers share them.
 */
package app.core;

public final class ColorSpaceData {

    public final int width;
    public final int[] redChannel;
    public final int[] greenChannel;
    public final int[] blueChannel;

    public ColorSpaceData(int width, int[] redChannel, int[] greenChannel, int[] blueChannel) {
        this.width = width;
        this.redChannel = redChannel;
        this.greenChannel = greenChannel;
        this.blueChannel = blueChannel;
    }
}
