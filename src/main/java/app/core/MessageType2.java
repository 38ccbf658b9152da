package app.core;

/**
 * The builder type of a copyable message.
 */
public interface MessageType2 {
}
