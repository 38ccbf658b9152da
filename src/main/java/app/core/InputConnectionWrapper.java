package app.core;

import android.view.inputmethod.InputConnection;

/** Compose's nullable input connection wrapper: the editor's connection until the session releases it. */
public class InputConnectionWrapper {
    public InputConnection connection;

    public InputConnectionWrapper(InputConnection connection) {
        this.connection = connection;
    }

    /** Closes the connection (API 24's closeConnection). */
    public void release(InputConnection connection) {
        connection.closeConnection();
    }
}
