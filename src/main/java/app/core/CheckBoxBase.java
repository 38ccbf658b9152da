package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The check box that ThemedCheckBox (a copy of MaterialCheckBox) extends: AppCompat's. */
public class CheckBoxBase extends AppCompatCheckBox {
    public CheckBoxBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
