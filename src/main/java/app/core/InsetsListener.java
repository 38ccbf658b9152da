package app.core;

/** androidx's OnApplyWindowInsetsListener under its R8 name. */
public interface InsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
}
