package app.core;

/**
 * The state of a closable thing.
 */
public abstract class ClosableState implements ContextMenuStatus {
}
