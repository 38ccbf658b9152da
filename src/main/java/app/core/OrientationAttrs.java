/*
 * Holds a one-element attribute array containing the platform orientation attribute.
 */
package app.core;

public abstract class OrientationAttrs {

    public static final int[] attrs = {android.R.attr.orientation};
}
