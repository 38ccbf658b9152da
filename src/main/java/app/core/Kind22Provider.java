package app.core;

/** The shared provider of the flag family Kind22Flags. */
public final class Kind22Provider implements Provider3 {
    public static final Kind22Provider instance = new Kind22Provider();
    public final InstanceSupplier delegate = new InstanceSupplier(new Kind22FlagValues());

    @Override
    public Object get() {
        return (Kind22Flags) delegate.value;
    }
}
