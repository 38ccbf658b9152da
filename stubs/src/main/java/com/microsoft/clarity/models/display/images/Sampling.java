// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.display.images;

/** How an image is sampled when drawn: its filter and mipmap modes. */
public class Sampling {
    public final int filterMode;
    public final int mipmapMode;

    public Sampling(int filterMode, int mipmapMode) {
        this.filterMode = filterMode;
        this.mipmapMode = mipmapMode;
    }
}
