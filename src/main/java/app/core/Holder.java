/*
 * Exposes the Store held by an implementing object through one getter.
 */
package app.core;

public abstract interface Holder
{
  public abstract Store getStore();
}
