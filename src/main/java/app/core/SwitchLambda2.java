package app.core;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument lambda that switches on its kind (an R8-merged class). Kind 20 is the receipt
 * sheet's (ClickRouter 18) transcript: the text goes into the sheet's field, the cursor after it.
 */
public final class SwitchLambda2 extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public SwitchLambda2(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 20: {
                EditText editText = (EditText) this.captured;
                String text = (String) value;
                editText.setText(text);
                editText.setSelection(text.length());
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SwitchLambda2 kind " + this.kind);
        }
    }
}
