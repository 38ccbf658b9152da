/*
 * Declares one callback turning a listener and arguments into a JsValue.
 */
package app.core;

public interface Resolver2 {
    JsValue resolve(ListenerRegistration listener, JsValue... args);
}
