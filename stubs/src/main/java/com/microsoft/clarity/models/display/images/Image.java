// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.display.images;

/** A recorded picture's image: its size in pixels. */
public class Image {
    public final int width;
    public final int height;

    public Image(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
