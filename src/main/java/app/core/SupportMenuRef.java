package app.core;

/** androidx.core's SupportMenu, as MultiHolder's action-mode callback names it. */
public interface SupportMenuRef extends androidx.core.internal.view.SupportMenu {
}
