/*
 * A singleton provider whose get returns the ServiceValues held by an InstanceSupplier that wraps
 * a new ServiceValuesImpl.
 */
package app.core;

public final class ServiceProvider2 implements Provider3 {
  public static final ServiceProvider2 instance = new ServiceProvider2();
  public final InstanceSupplier delegate;

  public ServiceProvider2() {
    ServiceValuesImpl valuesImpl = new ServiceValuesImpl();
    delegate = new InstanceSupplier(valuesImpl);
  }

  /**
   * Calls get and dereferences the result. A null value throws NullPointerException, and a value
   * that is not ServiceValues throws ClassCastException.
   */
  public static void ensureInitialized() {
    ServiceValues ms = (ServiceValues) instance.get();
    ms.getClass();
  }

  @Override
  public final Object get() {
    return (ServiceValues) delegate.value;
  }
}
