package app.core;

import android.view.KeyEvent;

/** Compose's KeyEvent: the Android key event it wraps. */
public final class KeyEventWrapper {
    public final KeyEvent nativeEvent;

    public KeyEventWrapper(KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
