/*
 * Singleton provider whose get returns the value field of a MemoizedSupplier built over a
 * MeasurementFlags instance, cast to FlagSet.
 */
package app.core;

public final class SharedStateProvider implements Provider3 {
    public static final SharedStateProvider INSTANCE = new SharedStateProvider();
    public final MemoizedSupplier holder;

    public SharedStateProvider() {
        MeasurementFlags flags = new MeasurementFlags();
        holder = new MemoizedSupplier(flags);
    }

    @Override
    public Object get() {
        return (FlagSet) holder.value;
    }
}
