package app.core;

/**
 * A model that a report encoder writes out.
 */
public abstract class EncodedModel {
}
