package app.core;

/** Compose's EditCommand: one edit that an input method applies to a text field's buffer. */
public interface TextEditCommand {
}
