package app.core;

/** The shared provider of the flag family Kind25Flags. */
public final class Kind25Provider implements Provider3 {
    public static final Kind25Provider instance = new Kind25Provider();
    public final InstanceSupplier delegate = new InstanceSupplier(new Kind25FlagValues());

    @Override
    public Object get() {
        return (Kind25Flags) delegate.value;
    }
}
