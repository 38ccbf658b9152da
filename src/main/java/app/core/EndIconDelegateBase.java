package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * material's EndIconDelegate under its R8 name: the behaviour of a TextInputLayout's end icon, on that
 * layout and its field; refreshIconState brings the icon in step with the field.
 */
public abstract class EndIconDelegateBase {
    public final TextInputLayout layout;
    public EditText editText;

    protected EndIconDelegateBase(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public abstract void refreshIconState();
}
