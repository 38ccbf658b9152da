/*
 * Binds the PIN screen: a hidden EditText, six text views named as PIN boxes, an error text, a
 * timer text and a back button. The constructor finds each one once below the root, so callers
 * reach them as fields.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/fragment_password_verification. */
public final class FragmentPasswordVerificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final LinearLayout llPinBoxes;
    public final EditText etHiddenPin;
    /**
     * The six box fields are separate, matching layout ids pin_1 to pin_6; code that handles them
     * as a row must list all six itself.
     */
    public final TextView pin1, pin2, pin3, pin4, pin5, pin6;
    public final TextView tvPinError;
    public final TextView tvTimer;

    private FragmentPasswordVerificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        llPinBoxes = rootView.findViewById(R.id.ll_pin_boxes);
        etHiddenPin = rootView.findViewById(R.id.et_hidden_pin);
        pin1 = rootView.findViewById(R.id.pin_1);
        pin2 = rootView.findViewById(R.id.pin_2);
        pin3 = rootView.findViewById(R.id.pin_3);
        pin4 = rootView.findViewById(R.id.pin_4);
        pin5 = rootView.findViewById(R.id.pin_5);
        pin6 = rootView.findViewById(R.id.pin_6);
        // tvPinError is bound here once and is also handed out through getPinErrorText; both give
        // the same view, which is null if the id is absent.
        tvPinError = rootView.findViewById(R.id.tv_pin_error);
        tvTimer = rootView.findViewById(R.id.tv_timer);
    }

    /** tvPinError under the name FieldTextWatcher (case 8) reads it by. */
    public TextView getPinErrorText() {
        return tvPinError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPasswordVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params built from the root's layout_ attributes;
        // with attachToParent false, the new root is returned unattached.
        return new FragmentPasswordVerificationBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_password_verification, parent, attachToParent));
    }
}
