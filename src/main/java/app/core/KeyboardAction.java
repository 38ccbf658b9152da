package app.core;

/**
 * A queued request to the soft keyboard (Compose's text input commands): start or stop the input
 * connection, show or hide the keyboard. ActionRunnable case 19 folds a batch of them by ordinal.
 */
public enum KeyboardAction {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
