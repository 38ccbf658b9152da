/*
 * A singleton provider whose get returns the SharedValues held by an InstanceSupplier that wraps a
 * new SharedValuesImpl. A value of any other type throws ClassCastException.
 */
package app.core;

public final class SharedProvider implements Provider3 {
  public static final SharedProvider instance = new SharedProvider();
  public final InstanceSupplier delegate;

  public SharedProvider() {
    SharedValuesImpl valuesImpl = new SharedValuesImpl();
    delegate = new InstanceSupplier(valuesImpl);
  }

  @Override
  public final Object get() {
    return (SharedValues) delegate.value;
  }
}
