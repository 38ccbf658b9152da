/*
 * Maps ItemType positions to switch case numbers: slots 0 to 3 hold 1 to 4. The array has one slot
 * per ItemType constant, and any slot beyond the fourth keeps 0.
 */
package app.core;

public abstract class EnumSwitchMap {
    public static final int[] SWITCH_MAP = new int[ItemType.values().length];

    static {
        try {
            SWITCH_MAP[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SWITCH_MAP[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SWITCH_MAP[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
    }
}
