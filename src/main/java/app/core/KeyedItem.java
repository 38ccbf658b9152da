/*
 * A Chain element that also exposes an ItemKey through getKey.
 */
package app.core;

public interface KeyedItem extends Chain {
    ItemKey getKey();
}
