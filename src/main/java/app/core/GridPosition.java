/*
 * Immutable pair of a row value and a column value.
 */
package app.core;

public final class GridPosition {
    public final int row;
    public final int column;

    public GridPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
