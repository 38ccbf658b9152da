package app.core;

import java.io.IOException;

/**
 * Thrown when media or image data can't be parsed: whether the content is malformed (rather than
 * unsupported), and the kind of data that was being read.
 */
public class BitmapDecodeFailure extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public BitmapDecodeFailure(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
