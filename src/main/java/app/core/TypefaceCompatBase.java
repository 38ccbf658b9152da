/*
 * Abstract base over PlayerHolder3 that declares no members of its own.
 */
package app.core;

public abstract class TypefaceCompatBase extends PlayerHolder3 {
}
