/*
 * Static helpers that set the allocator or the memory-size policy on a platform ImageDecoder.
 * checkSource only casts its argument, so anything that is not a Source throws ClassCastException.
 */
package app.core;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setLowMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void checkSource(Object object) {
        ImageDecoder.Source source = (ImageDecoder.Source) object;
    }
}
