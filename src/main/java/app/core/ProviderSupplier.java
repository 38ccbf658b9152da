/*
 * Supplies a provider on demand, choosing by kind how to read the stored source. Kinds 0 to 2 hand
 * source, as a Class, to ProviderFactory.createProvider together with the factory. Any other kind
 * wraps the holder's model and the factory in a new ProviderImpl.
 */
package app.core;

public final class ProviderSupplier implements Provider3 {

    public final int kind;
    public final Object source;
    public final ValueProvider4 factory;

    public ProviderSupplier(Object module, ValueProvider4 factory, int kind) {
        this.kind = kind;
        this.source = module;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1 and 2 behave identically.
        switch (this.kind) {
            case 0:
                ValueProvider4 factory = this.factory;
                return ProviderFactory.createProvider((Class) this.source, factory);
            case 1:
                ValueProvider4 factory2 = this.factory;
                return ProviderFactory.createProvider((Class) this.source, factory2);
            case 2:
                ValueProvider4 factory3 = this.factory;
                return ProviderFactory.createProvider((Class) this.source, factory3);
            // This branch builds a fresh ProviderImpl on every call, so repeated get() calls never
            // return the same object.
            default:
                ProviderModel model = (ProviderModel) ((ProviderHolder) this.source).model;
                ValueProvider4 factory4 = this.factory;
                ProviderImpl providerImpl = new ProviderImpl(factory4, model);
                return providerImpl;
        }
    }
}
