package app.core;

/** The shared provider of the flag family Kind19Flags. */
public final class Kind19Provider implements Provider3 {
    public static final Kind19Provider instance = new Kind19Provider();
    public final InstanceSupplier delegate = new InstanceSupplier(new Kind19FlagValues());

    @Override
    public Object get() {
        return (Kind19Flags) delegate.value;
    }
}
