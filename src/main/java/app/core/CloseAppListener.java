package app.core;

/** A host that closes when its sheet asks (WakeWordActivity for the wake-word sheet). */
public interface CloseAppListener {
    void onCloseAppRequested();
}
