package app.core;

/** appcompat's ActionMode, as MultiHolder's action-mode callback names it. */
public abstract class ActionModeRef extends androidx.appcompat.view.ActionMode {
}
