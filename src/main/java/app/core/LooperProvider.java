package app.core;

/** A Play services client's API options (Api.ApiOptions); the SMS retriever takes none. */
public final class LooperProvider {
}
