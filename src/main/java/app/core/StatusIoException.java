/*
 * IOException that carries an integer status code along with its cause.
 */
package app.core;

import java.io.IOException;

public final class StatusIoException extends IOException {
    public final int code;

    public StatusIoException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
