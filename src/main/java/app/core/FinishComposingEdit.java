package app.core;

/** Compose's FinishComposingTextCommand: end the composing text, keeping it. */
public final class FinishComposingEdit implements TextEditCommand {
}
