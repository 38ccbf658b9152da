/*
 * Holds the charge dialog's root layout, its OK button and its conversation text, all passed in by
 * the caller. The constructor only stores them and does no lookup or inflation.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The views of layout/fragment_charge_dialoge that ChargeDialogFragment keeps. */
public final class ChargeDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final TextView txtChargeConversation;

    public ChargeDialogBinding(ConstraintLayout root, MaterialButton btnOk, TextView txtChargeConversation) {
        this.root = root;
        this.btnOk = btnOk;
        this.txtChargeConversation = txtChargeConversation;
    }
}
