/*
 * Something touchable that exposes its pointer data and an enabled flag.
 */
package app.core;

public interface TouchTarget {
    PointerData getPointer();
    boolean isEnabled();
}
