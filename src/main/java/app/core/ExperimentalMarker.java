/*
 * An annotation type with no members, so it carries nothing but its presence.
 */
package app.core;

public @interface ExperimentalMarker {
}
