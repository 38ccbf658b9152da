/*
 * Adds no members to BaseEventListener and gives it a touch-specific type.
 */
package app.core;

public interface TouchEventListener extends BaseEventListener {
}
