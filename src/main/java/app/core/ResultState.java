package app.core;

/** A loaded result of type T (ListResult is its success case). */
public abstract class ResultState<T> {
}
