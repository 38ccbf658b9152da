package app.core;

/**
 * The context an IntentResultContract makes its intent in.
 */
public interface ContextHolder {
}
