package app.core;

/** Kotlin's Result.Failure: a failed call's exception, held as the call's result. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
