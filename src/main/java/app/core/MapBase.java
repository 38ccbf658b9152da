package app.core;

/** Kotlin's AbstractMap, the base whose toString prints each entry as key=value (TrackClickHandler case 1). */
public abstract class MapBase<K, V> extends kotlin.collections.AbstractMap<K, V> {
    protected MapBase() {
        super();
    }
}
