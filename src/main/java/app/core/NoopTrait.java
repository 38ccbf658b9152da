/*
 * Implements UiEvent2 with no members of its own, so an instance carries no state and serves only
 * as a type.
 */
package app.core;

public final class NoopTrait implements UiEvent2 {}
