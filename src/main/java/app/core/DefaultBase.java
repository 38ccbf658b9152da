/*
 * Base for remote interfaces, built on a BinderStub given null and 0. DEFAULT_FLAGS is 0.
 */
package app.core;

public abstract class DefaultBase extends BinderStub implements RemoteInterface {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  protected DefaultBase() {
    super(null, 0);
  }
}
