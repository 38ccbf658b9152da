package app.core;

/** What a chat row hands a tapped album to. */
public interface ActionListener {
}
