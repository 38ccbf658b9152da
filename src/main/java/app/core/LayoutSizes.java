/*
 * Fixed layout size constants, assigned once when the class loads; paddingLarge is 40 as a float,
 * and the other values are whole numbers from 10 to 26.
 */
package app.core;

public abstract class LayoutSizes {
    public static final float paddingLarge;
    public static final int heightSmall;
    public static final int heightMedium;
    public static final int heightLarge;
    public static final int iconSize;
    public static final int iconSizeSmall;

    static {
        bw1 shape = cw1.a;
        
        heightLarge = 26;
        heightMedium = 18;
        heightSmall = 10;
        paddingLarge = (float) 40.0;
        iconSize = 18;
        iconSizeSmall = 19;
    }
}
