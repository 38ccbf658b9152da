/*
 * Immutable holder for one Boolean; a null is stored as given.
 */
package app.core;

public final class BooleanHolder {
    public final Boolean value;

    public BooleanHolder(Boolean bool) {
        this.value = bool;
    }
}
