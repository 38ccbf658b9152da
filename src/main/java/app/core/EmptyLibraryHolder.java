/*
 * Declares no members; every field and behavior comes from AppState2.
 */
package app.core;

public final class EmptyLibraryHolder extends AppState2 {
}
