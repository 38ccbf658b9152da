package app.core;

import android.view.KeyEvent;

/** A node that is handed key events (KeyEventHandler): each returns whether it handled the event. */
public interface KeyEventListener {
    boolean handleKeyUp(KeyEvent keyEvent);

    boolean handleKeyDown(KeyEvent keyEvent);
}
