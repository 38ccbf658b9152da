package app.core;

/** Kotlin's AbstractCollection, the base whose toString prints each element (TrackClickHandler case 0). */
public abstract class CollectionBase<E> extends kotlin.collections.AbstractCollection<E> {
    protected CollectionBase() {
        super();
    }
}
