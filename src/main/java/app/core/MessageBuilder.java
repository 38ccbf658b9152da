package app.core;

/** String concatenation of text and numbers, as R8 outlined it. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
