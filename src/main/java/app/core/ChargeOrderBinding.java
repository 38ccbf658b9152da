package app.core;

import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The view binding of fragment_charge_order (the top-up order dialog), as ChargeOrderFragment builds
 * it. Its state handlers name some views otherwise: the buy button is the submit button, the phone
 * line the message, the progress bar the loading view and the order box the content.
 */
public final class ChargeOrderBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBackChargeOrder;
    public final MaterialButton btnBuyCharge;
    public final MaterialButton btnCancelCharge;
    public final CheckBox checkBoxCharge;
    public final ConstraintLayout containerOrderNew;
    public final ProgressBar progressBar;
    public final AppCompatTextView txtPhoneCharge;
    public final MaterialButton submitButton;
    public final AppCompatTextView messageText;
    public final ProgressBar loadingView;
    public final ConstraintLayout contentView;

    public ChargeOrderBinding(ConstraintLayout root, AppCompatImageView btnBackChargeOrder, MaterialButton btnBuyCharge,
            MaterialButton btnCancelCharge, CheckBox checkBoxCharge, ConstraintLayout containerOrderNew,
            ProgressBar progressBar, AppCompatTextView txtPhoneCharge) {
        this.root = root;
        this.btnBackChargeOrder = btnBackChargeOrder;
        this.btnBuyCharge = btnBuyCharge;
        this.btnCancelCharge = btnCancelCharge;
        this.checkBoxCharge = checkBoxCharge;
        this.containerOrderNew = containerOrderNew;
        this.progressBar = progressBar;
        this.txtPhoneCharge = txtPhoneCharge;
        this.submitButton = btnBuyCharge;
        this.messageText = txtPhoneCharge;
        this.loadingView = progressBar;
        this.contentView = containerOrderNew;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
