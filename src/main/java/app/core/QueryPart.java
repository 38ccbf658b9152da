package app.core;

/**
 * A part of a query (a term or a subquery).
 */
public interface QueryPart {
}
