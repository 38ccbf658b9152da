package app.core;

import com.google.android.material.textfield.TextInputLayout;

/**
 * material's password toggle (TextInputLayout's END_ICON_PASSWORD_TOGGLE) under its R8 name: its icon's
 * drawable follows whether the field's text shows.
 */
public final class PasswordToggleHandler extends EndIconDelegateBase {
    public PasswordToggleHandler(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void refreshIconState() {
        layout.refreshEndIconDrawableState();
    }
}
