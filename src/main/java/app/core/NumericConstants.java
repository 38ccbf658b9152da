/*
 * Abstract holder for the int constant ZERO and a static initializer.
 */
package app.core;

public abstract class NumericConstants {
  public static final int ZERO = 0x00;

  static {
    Math.pow(10.0, 6.0);
  }

}
