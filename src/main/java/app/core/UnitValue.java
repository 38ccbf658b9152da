/*
 * Shared singleton result value whose toString prints kotlin.Unit.
 */
package app.core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    public final java.lang.String toString() {
        return "kotlin.Unit";
    }
}
