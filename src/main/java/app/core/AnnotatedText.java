package app.core;

/** Compose's AnnotatedString: the plain text it carries, as an edit command reports its length. */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
