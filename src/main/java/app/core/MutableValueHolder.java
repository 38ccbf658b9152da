package app.core;

/**
 * A Compose snapshot state under the app's name for it (see StateRef).
 */
public interface MutableValueHolder extends app.core.MutableState<Object>, ValueHolder2 {
}
