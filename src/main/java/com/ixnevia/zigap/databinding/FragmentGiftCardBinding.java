/*
 * Binds the gift-card screen's back button, a text view, the code field and the input layout
 * around it; the constructor looks each one up once below the inflated root, so callers reach them
 * as fields.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnevia.zigap.R;

/** View binding of layout/fragment_gift_card: the gift code field, the user's name and a back button. */
public final class FragmentGiftCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnBackGiftCard;
    public final TextView someId;
    public final TextInputLayout holderInputGiftCard;
    public final TextInputEditText edtInputGiftCard;

    private FragmentGiftCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves the field null; btnBackGiftCard is typed as a plain View, so any
        // view type can carry that id.
        btnBackGiftCard = rootView.findViewById(R.id.btn_back_gift_card);
        someId = rootView.findViewById(R.id.some_id);
        holderInputGiftCard = rootView.findViewById(R.id.holder_input_gift_card);
        edtInputGiftCard = rootView.findViewById(R.id.edt_input_gift_card);
    }

    /** holderInputGiftCard under the name FieldTextWatcher (case 3) reads it by. */
    public TextInputLayout getInputLayout() {
        return holderInputGiftCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGiftCardBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes give it no layout params and
        // it is returned detached.
        return new FragmentGiftCardBinding((LinearLayout) inflater.inflate(R.layout.fragment_gift_card, null, false));
    }
}
