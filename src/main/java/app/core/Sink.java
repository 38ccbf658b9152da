package app.core;

/**
 * Kotlin's null checks and equality (see Intrinsics) under another name its callers use.
 */
public final class Sink extends Intrinsics {
}
