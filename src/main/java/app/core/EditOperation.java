package app.core;

/** An edit that the keyboard asks of a text field: Compose's EditCommand under the R8 code's name. */
public interface EditOperation extends androidx.compose.ui.text.input.EditCommand {
}
