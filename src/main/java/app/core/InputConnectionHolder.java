package app.core;

import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;

/**
 * A text-input session's weak handle on an input connection it handed to the keyboard (Compose's,
 * under the name LambdaDispatcher kind 1 uses): release closes the connection, and the holder's
 * field is cleared once it has been released.
 */
public class InputConnectionHolder extends WeakReference<InputConnection> {
    public InputConnection inputConnection;

    public InputConnectionHolder(InputConnection inputConnection) {
        super(inputConnection);
        this.inputConnection = inputConnection;
    }

    public void release(InputConnection connection) {
        connection.closeConnection();
    }
}
