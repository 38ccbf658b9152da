package app.core;

/** Compose's DeleteAllCommand: delete the whole text. */
public final class DeleteAllEdit implements TextEditCommand {
}
