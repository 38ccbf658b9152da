/*
 * Holds one shared Defaults2 instance, created once at class load.
 */
package app.core;

public abstract class DefaultInstance {

    public static final Defaults2 DEFAULT = new Defaults2();
}
