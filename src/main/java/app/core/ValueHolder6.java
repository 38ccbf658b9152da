/*
 * Immutable wrapper holding one HolderContent value that is set at construction.
 */
package app.core;

public final class ValueHolder6 {
    public final HolderContent value;

    public ValueHolder6(HolderContent value) {
        this.value = value;
    }
}
