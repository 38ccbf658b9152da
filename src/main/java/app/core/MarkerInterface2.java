/*
 * Declares an empty interface whose only content is extending MarkerBase.
 */
package app.core;

public interface MarkerInterface2 extends MarkerBase {}
