/*
 * Builds two int lookup tables at class load, sized from ListUtils.values(5) and
 * ListUtils.values(7). Each listed index maps to itself: 1 through 4 in the small table and 1
 * through 6 in the large one. Index 0, and any slot past the listed ones, stays 0. Each store sits
 * in its own try block.
 */
package app.core;

/**
 * Ordinal lookup tables used by switch statements.
 */
public abstract class EnumSwitchMaps {
    /**
     * The length comes from ListUtils.values(5); the stores below fill indices 1 to 4.
     */
    public static final int[] smallSwitchMap = new int[ListUtils.values(5).length];
    public static final int[] largeSwitchMap;

    static {
        try {
            smallSwitchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            smallSwitchMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            smallSwitchMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            smallSwitchMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ListUtils.values(7) and filled only after the small table is done.
        largeSwitchMap = new int[ListUtils.values(7).length];
        try {
            largeSwitchMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            largeSwitchMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            largeSwitchMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            largeSwitchMap[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            largeSwitchMap[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            largeSwitchMap[6] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
