package app.core;

import androidx.compose.ui.text.AnnotatedString;

/** Compose's EditCommand: one edit that an input method applies to a text field's buffer. */
public interface TextEditCommand {
    /** The text an edit commits or composes (Compose's AnnotatedString), with its plain text read directly. */
    final class Annotated {
        public final AnnotatedString string;
        public final String text;

        public Annotated(AnnotatedString string) {
            this.string = string;
            this.text = string.getText();
        }
    }
}
