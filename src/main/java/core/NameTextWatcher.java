/*
 * Enables the name dialog's confirm button only while the field holds a non-blank name, and swaps
 * its tint between the button's own and disabledColor.
 */
package core;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment;

/**
 * The name dialog's field: its confirm button takes the name only once something other than spaces
 * is typed, and shows disabledColor until then.
 */
public final class NameTextWatcher implements TextWatcher {
    private final ForceUpdateNameDialogFragment fragment;
    private final int disabledColor;
    /**
     * Captured on the first edit, before any disabled tint is applied, so it holds the button's
     * own tint to restore later.
     */
    private ColorStateList enabledTint;

    public NameTextWatcher(ForceUpdateNameDialogFragment fragment, int disabledColor) {
        this.fragment = fragment;
        this.disabledColor = disabledColor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Reads the fragment's binding on every edit, so the binding must be set before text
        // changes.
        com.google.android.material.button.MaterialButton confirm = fragment.binding.btnConfirm;
        if (enabledTint == null) enabledTint = confirm.getBackgroundTintList();
        // For example, "  " counts as blank and disables the button, while " a" enables it.
        boolean named = text != null && !kotlin.text.StringsKt.isBlank(text);
        confirm.setEnabled(named);
        confirm.setBackgroundTintList(named ? enabledTint : ColorStateList.valueOf(disabledColor));
    }
}
