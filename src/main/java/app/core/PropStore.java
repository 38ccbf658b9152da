package app.core;

/**
 * A store of properties that PropKeys get and set.
 */
public class PropStore {
    public final java.util.HashMap values = new java.util.HashMap();
}
