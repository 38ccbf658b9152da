/*
 * Holds one value and returns it from provide, whatever ViewModelLazy is passed. invoke only
 * checks that its argument is a non-null LifecycleEvent, and the three-argument constructor keeps
 * only obj.
 */
package app.core;

public final class ValueHolder7 implements StoreProvider, Consumer2 {
    public final Object value;

    public ValueHolder7(ComponentContext componentContext, Object obj, long ignored) {
        this.value = obj;
    }

    public ValueHolder7(Object obj) {
        this.value = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((LifecycleEvent) obj).getClass();
    }

    @Override
    public Object provide(ViewModelLazy viewModelLazy) {
        return this.value;
    }
}
