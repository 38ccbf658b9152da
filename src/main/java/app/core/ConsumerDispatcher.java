/*
 * Adapts a key-value write to java.util.function.BiConsumer, with $switch_field choosing where the
 * pair goes. Variant 0 puts each pair straight into an AttributeSink. Every other value treats the
 * receiver as a Request and writes into its BoundedStore, creating that store from the request's
 * StoreLimits the first time it is needed.
 */
package app.core;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class ConsumerDispatcher
    implements BiConsumer {
    public final int $switch_field;

    public final Object $receiver;

    public ConsumerDispatcher(
        int i, Object
            obj) {
        this.$switch_field = i;
        this.$receiver = obj;
    }

    @Override

    public final BiConsumer andThen(BiConsumer consumer) {
        switch ($switch_field) {
            default:
                // No variant changes how consumers are chained; all of them use the default
                // andThen.
                return BiConsumer$_CC.$default$andThen(this, consumer);
        }
    }

    @Override

    public final void accept(Object obj, Object obj2) {
        switch ($switch_field) {
            case 0: {
                TypedKey typedKey = (TypedKey)obj;
                ((AttributeSink) this.$receiver).put(typedKey, obj2);
                return;
            }
            default: {
                TypedKey typedKey2 = (TypedKey)obj;
                Request request = (Request) this.$receiver;
                BoundedStore store = (BoundedStore) request.store;
                // The first write builds the store from the limits' capacity and length limit and
                // caches it on the request, so later writes for that request share one store.
                if (store == null) {
                    StoreLimits limits = (StoreLimits) request.limits;
                    long capacity = limits.capacity;
                    int lengthLimit = limits.lengthLimit;
                    store = new BoundedStore(capacity, lengthLimit);
                    request.store = store;
                }
                store.put(typedKey2, obj2);
                return;
            }
        }
    }
}
