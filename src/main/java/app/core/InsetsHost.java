package app.core;

/**
 * The screen whose system-bar insets WindowInsetsHelper reads for it.
 */
public interface InsetsHost {
}
