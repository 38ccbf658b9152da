/*
 * Marker interface that adds nothing to SpecBase.
 */
package app.core;

public interface RolloutSpec extends SpecBase {}
