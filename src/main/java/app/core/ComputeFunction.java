package app.core;

import java.util.function.Function;

/** The mapping of MultiHolder.computeIfAbsentByKey: the factory's value for the absent key. */
public final class ComputeFunction implements Function<Object, Object> {
    public final Object holder;
    public final ValueFactory factory;

    public ComputeFunction(Object holder, ValueFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public Object apply(Object key) {
        return factory.create((String) key);
    }
}
