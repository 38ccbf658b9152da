package app.core;

/** Guava's Predicate under the name CharMatcher implements; it hands on to the real one. */
public interface CharPredicate extends com.google.common.base.Predicate<Object> {
}
