/*
 * Base for keyed items that carry their own key. fold applies the operation once to this item,
 * while plus, minusKey and get defer to ElementDefaults.
 */
package app.core;

/**
 * Shared base for {@link KeyedItem} implementations that hold their own key.
 */
public abstract class KeyedElement implements KeyedItem {

    public final ElementKey key;

    public KeyedElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public final ElementKey getKey() {
        return key;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        // Passes initial and this item to the operation and returns its result.
        return operation.invoke(initial, this);
    }

    @Override
    public final Chain plus(Chain context) {
        return ElementDefaults.plus(this, context);
    }

    /* Key lookups delegate to ElementDefaults */

    @Override
    public Chain minusKey(ElementKey key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public KeyedItem get(ElementKey key) {
        return ElementDefaults.get(this, key);
    }
}
