package app.core;

/**
 * Play services' task Continuation under the app's name: gives a value (or a task, through
 * continueWithTask) from the task before it once that has ended (ContentEvent is the task).
 */
public interface Decoder {
    Object readFrom(ContentEvent source) throws Exception;
}
