package app.core;

import com.google.android.material.textfield.TextInputLayout;

/**
 * material's clear-text end icon (TextInputLayout's END_ICON_CLEAR_TEXT) under its R8 name: the icon
 * shows only while the field has text.
 */
public final class ClearTextHandler extends EndIconDelegateBase {
    public ClearTextHandler(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void refreshIconState() {
        layout.setEndIconVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
