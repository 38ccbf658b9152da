/*
 * Creates one HolderState at class load and shares it through instance.
 */
package app.core;

public abstract class EmptyHolder2 {
    public static final HolderState instance;

    static {
        instance = new HolderState();
    }
}
