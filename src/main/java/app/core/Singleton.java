/*
 * Enum with a single constant and no fields or behaviour.
 */
package app.core;

public enum Singleton {
   INSTANCE;

   private Singleton() {
   }
}
