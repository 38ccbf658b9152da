/*
 * Shared provider holding one FeatureFlagsImpl in a LazyProvider; get returns the provider's value
 * cast to FeatureFlags.
 */
package app.core;

public final class SingletonSupplier implements Provider3 {
    public static final SingletonSupplier instance = new SingletonSupplier();
    public final LazyProvider provider;

    public SingletonSupplier() {
        FeatureFlagsImpl flags = new FeatureFlagsImpl();
        this.provider = new LazyProvider(flags);
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.provider.value;
    }
}
