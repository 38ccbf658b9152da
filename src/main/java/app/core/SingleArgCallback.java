package app.core;

/** A callback that is handed one value. */
public interface SingleArgCallback {
    void invoke(Object value);
}
