package app.core;

/** Reads the next value in one of its three forms (AndroidUtils.readByType picks the form). */
public interface ValueReader {
    Object readPrimitive() throws ReadException;

    Object readSecondary() throws ReadException;

    Object readDefault() throws ReadException;
}
