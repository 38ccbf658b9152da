package app.core;

/**
 * Kotlin's Ref.ObjectRef under R8's name: a local variable that a lambda writes, its value in a.
 */
public final class Bq1 {
    public Object a;
}
