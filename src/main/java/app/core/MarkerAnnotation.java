/*
 * Annotation type with no elements and the default retention.
 */
package app.core;

public @interface MarkerAnnotation {
}
