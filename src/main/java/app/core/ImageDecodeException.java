package app.core;

/** An image that could not be decoded (GenericHandler.decodeImage), with its cause. */
public final class ImageDecodeException extends Exception {
    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
