/*
 * Abstract subclass of PlayerHolder3 that declares no members of its own.
 */
package app.core;

public abstract class PlayerHolderBase extends PlayerHolder3 {
}
