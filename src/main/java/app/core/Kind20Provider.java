package app.core;

/** The shared provider of the flag family Kind20Flags. */
public final class Kind20Provider implements Provider3 {
    public static final Kind20Provider instance = new Kind20Provider();
    public final InstanceSupplier delegate = new InstanceSupplier(new Kind20FlagValues());

    @Override
    public Object get() {
        return (Kind20Flags) delegate.value;
    }
}
