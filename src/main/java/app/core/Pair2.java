/*
 * Holds two untyped values, set once in the constructor and never reassigned.
 */
package app.core;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
