package app.core;

/** A supplier of one instance made up front (Guava's Suppliers.ofInstance): value is that instance. */
public final class InstanceSupplier {
    public final Object value;

    public InstanceSupplier(Object value) {
        this.value = value;
    }
}
