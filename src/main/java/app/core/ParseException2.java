package app.core;

/**
 * Unchecked exception that carries a message and, optionally, a cause.
 */
public final class ParseException2 extends RuntimeException
{
    public ParseException2(final String s) {
        super(s);
    }

    public ParseException2(final String s, final Throwable t) {
        super(s, t);
    }
}
