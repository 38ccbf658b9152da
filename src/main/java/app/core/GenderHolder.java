package app.core;

/**
 * Kotlin's Ref.ObjectRef: a variable that a lambda captures and may set.
 */
public final class GenderHolder {
    public Object value;
    /** The ref when it holds a failure, as ProviderStub.invokeEach keeps the first one. */
    public Throwable error;
}
