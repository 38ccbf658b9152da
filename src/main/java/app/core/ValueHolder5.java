/*
 * Holds one SearchAdapter reference that is fixed at construction.
 */
package app.core;

public final class ValueHolder5 {
    public final SearchAdapter adapter;

    public ValueHolder5(SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }
}
