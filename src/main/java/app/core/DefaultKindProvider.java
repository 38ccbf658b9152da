package app.core;

/** The shared provider of the flag family DefaultKindFlags. */
public final class DefaultKindProvider implements Provider3 {
    public static final DefaultKindProvider instance = new DefaultKindProvider();
    public final InstanceSupplier delegate = new InstanceSupplier(new DefaultKindFlagValues());

    @Override
    public Object get() {
        return (DefaultKindFlags) delegate.value;
    }
}
