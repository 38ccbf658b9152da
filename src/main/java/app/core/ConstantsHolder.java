/*
 * Holds DEFAULT_VALUE, set to 0 in a static initializer that also fetches the class loader.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
