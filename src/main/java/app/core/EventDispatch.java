package app.core;

/**
 * Play services' listener notifier under R8's names: it hands one event to a registered listener
 * (DelegatingHolder: a location result to a LastLocationCallback).
 */
public interface EventDispatch {
    void onLocationResult(Object listener);
}
