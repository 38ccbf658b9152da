/*
 * Abstract subtype of ComposerError that adds no members of its own.
 */
package app.core;

public abstract class BaseComponent extends ComposerError {
}
