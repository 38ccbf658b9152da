// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.display.paints.shaders;

import com.microsoft.clarity.models.display.images.Image;
import com.microsoft.clarity.models.display.images.Sampling;

import java.util.List;

/** A paint's image shader: its tile modes, local matrix, image and sampling. */
public class ImageShader {
    public final long tileModeX;
    public final long tileModeY;
    public final List localMatrix;
    public final boolean isRaw;
    public final Image image;
    public final Sampling sampling;

    public ImageShader(long tileModeX, long tileModeY, List localMatrix, boolean isRaw, Image image, Sampling sampling) {
        this.tileModeX = tileModeX;
        this.tileModeY = tileModeY;
        this.localMatrix = localMatrix;
        this.isRaw = isRaw;
        this.image = image;
        this.sampling = sampling;
    }
}
