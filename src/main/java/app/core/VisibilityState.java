/*
 * Three visibility phases: before entering, visible, and after exiting.
 */
package app.core;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit
}
