/*
 * Carries no state or behavior; it only supplies a UiEvent2 type.
 */
package app.core;

public final class NoOpMarker implements UiEvent2 {
}
