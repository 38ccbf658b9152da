package app.core;

/**
 * Empty marker interface that adds no methods, only a type that code can test.
 */
public interface Tagged {}
