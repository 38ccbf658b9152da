/*
 * Places items of the given sizes into output positions along a total size.
 */
package app.core;

public interface ItemArrangement {
    float getSpacing();

    void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions);
}
