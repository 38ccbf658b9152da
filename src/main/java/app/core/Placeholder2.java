/*
 * Empty final class that only implements PlaceholderType.
 */
package app.core;

public final class Placeholder2 implements PlaceholderType {}
