package app.core;

/**
 * The base of the app's holders; state and behaviour come from subclasses.
 */
public abstract class HolderBase {
}
