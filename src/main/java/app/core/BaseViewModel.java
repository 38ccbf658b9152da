package app.core;

/**
 * androidx.lifecycle.ViewModel under the name its callers use.
 */
public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
}
