package app.core;

/**
 * Kotlin's Ref.ObjectRef: a variable that a lambda captures and may set.
 */
public final class GenderHolder {
    public Object value;
}
