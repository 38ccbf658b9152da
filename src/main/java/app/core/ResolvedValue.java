package app.core;

/** What a Resolver gives back for a holder (an image loader's result); nothing in the build implements it. */
public interface ResolvedValue {
}
