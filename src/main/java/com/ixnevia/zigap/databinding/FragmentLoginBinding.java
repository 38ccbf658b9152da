/*
 * Binds the login screen's phone field, its input layout, the login button and the policy text.
 * Here inflate looks the views up and passes them in, and the constructor only stores them.
 */
package com.ixnevia.zigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnevia.zigap.R;

/**
 * View binding of layout/fragment_login. The login button is also named nextButton, the name the
 * phone field's watcher uses.
 */
public final class FragmentLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText edtInput;
    public final TextInputLayout holderInput;
    public final MaterialButton login;
    public final MaterialButton nextButton;
    public final TextView txtPolicy;

    private FragmentLoginBinding(LinearLayout rootView, TextInputEditText edtInput, TextInputLayout holderInput,
            MaterialButton login, TextView txtPolicy) {
        this.rootView = rootView;
        this.edtInput = edtInput;
        this.holderInput = holderInput;
        this.login = login;
        // Both fields point at the same button, so a listener or state set through one shows
        // through the other.
        this.nextButton = login;
        this.txtPolicy = txtPolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_login, null, false);
        // The arguments follow the constructor's order of input, holder, login, policy;
        // findViewById takes its type from the parameter, so swapping two of them would fail with
        // a ClassCastException at runtime.
        return new FragmentLoginBinding((LinearLayout) root, root.findViewById(R.id.edt_input),
                root.findViewById(R.id.holder_input), root.findViewById(R.id.login), root.findViewById(R.id.txt_policy));
    }
}
