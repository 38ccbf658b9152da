package app.core;

/**
 * androidx.lifecycle.ViewModel under the name its callers use.
 */
public abstract class u52 extends androidx.lifecycle.ViewModel {
}
