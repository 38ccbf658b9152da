/*
 * Shows a dialog whose message and button label come from the fragment arguments under "txt" and
 * "btn", and closes the dialog when the button is tapped. onCreateView inflates the layout, checks
 * that each required child view is present and stores the binding in a field. onViewCreated then
 * reads that field, so it depends on onCreateView having run first. If a required view is absent,
 * creation stops with a NullPointerException that names the missing resource.
 */
package com.ixnevia.zigap.ui.charge;

import app.core.ChargeDialogBinding;
import app.core.ChargeDialogCompanion;
import app.core.ClickHandler3;
import app.core.HiltInjectedDialogFragment;
import app.core.NullChecks;
import app.core.ToastHelper;
import app.core.ViewLookup;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ChargeDialogFragment extends HiltInjectedDialogFragment {
    public static final int $stable = 8;

    public static final ChargeDialogCompanion Companion = new ChargeDialogCompanion();

    /**
     * Assigned only in onCreateView. Every later read passes through the uninitialized-property
     * guard before the binding is used.
     */
    private ChargeDialogBinding binding;

    // Called by the OK button's click listener.
    public static void dismissOnClick(ChargeDialogFragment chargeDialogFragment, View view) {
        // Forwards to the private listener body, which dismisses this dialog fragment.
        onViewCreated$lambda$0(chargeDialogFragment, view);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and without attaching it, so the inflated view becomes the
        // fragment's root and is returned to the framework at the end of this method.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_charge_dialoge, null, false);
        // Holds the id being looked up at each step, so after a break the error path below can
        // report which view was missing. For example, a layout without btn_ok leaves id at
        // R.id.btn_ok.
        int id;
        // Resolve the required child views; break out with the id of the first missing one.
        lookup:
        {
            id = R.id.btn_ok;
            MaterialButton btnOk = (MaterialButton) ViewLookup.findChildViewById(inflatedView, id);
            if (btnOk == null) {
                break lookup;
            }
            id = R.id.materialDivider;
            // The divider only has to exist. It is not kept in the binding.
            if (ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.txt_charge_conversation;
            TextView txtChargeConversation = (TextView) ViewLookup.findChildViewById(inflatedView, id);
            if (txtChargeConversation == null) {
                break lookup;
            }
            // Assumes the layout's root element is a ConstraintLayout. Any other root type fails
            // this cast.
            ConstraintLayout root = (ConstraintLayout) inflatedView;
            this.binding = new ChargeDialogBinding(root, btnOk, txtChargeConversation);
            NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
            ToastHelper.applyEdgeToEdgeInsets(root);
            ChargeDialogBinding chargeDialogBinding = this.binding;
            // binding was assigned a few lines above, so this guard cannot trigger here.
            if (chargeDialogBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeDialogBinding = null;
            }
            ConstraintLayout root2 = chargeDialogBinding.root;
            NullChecks.checkNotNullExpressionValue(root2, "getRoot(...)");
            return root2;
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // missing view without ambiguity.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String str;
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so the window draws no background of
                // its own. The block is skipped when the fragment has no dialog or the dialog has
                // no window.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Absent arguments or an absent key give null, and a TextView given null text shows
            // nothing.
            str = arguments.getString("txt");
        } else {
            str = null;
        }
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("btn") : null;
        ChargeDialogBinding chargeDialogBinding = this.binding;
        ChargeDialogBinding chargeDialogBinding2 = null;
        if (chargeDialogBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            chargeDialogBinding = null;
        }
        chargeDialogBinding.txtChargeConversation.setText(str);
        ChargeDialogBinding chargeDialogBinding3 = this.binding;
        if (chargeDialogBinding3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            chargeDialogBinding3 = null;
        }
        chargeDialogBinding3.btnOk.setText(string);
        ChargeDialogBinding chargeDialogBinding4 = this.binding;
        if (chargeDialogBinding4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
        } else {
            chargeDialogBinding2 = chargeDialogBinding4;
        }
        // ChargeFactorFragment builds the same ClickHandler3 type with 3 for its close icon, so
        // the first argument differs between callers.
        chargeDialogBinding2.btnOk.setOnClickListener(new ClickHandler3(2, this));
    }

    /**
     * Listener body for the button: checks that the captured fragment is non-null, then dismisses
     * it.
     */
    private static final void onViewCreated$lambda$0(ChargeDialogFragment chargeDialogFragment, View view) {
        NullChecks.checkNotNullParameter(chargeDialogFragment, "this$0");
        chargeDialogFragment.dismiss();
    }
}
