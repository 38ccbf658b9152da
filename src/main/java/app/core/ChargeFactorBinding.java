/*
 * Bundles the charge receipt screen's views that its caller passes in: a close icon, the receipt
 * container with its amount, name and order id texts, and a separate layout for a failed payment.
 * The constructor stores each reference as given, with no lookup or null check.
 */
package app.core;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout/fragment_charge_factor that ChargeFactorFragment keeps: the receipt and the failure layout. */
public final class ChargeFactorBinding {
    public final ConstraintLayout root;
    public final ImageView closeChargeFactor;
    public final ConstraintLayout containerFactor;
    public final AppCompatTextView numberAmountPaid;
    public final AppCompatTextView numberNameFactor;
    public final AppCompatTextView numberOrderId;
    public final ConstraintLayout unSuccessLay;

    public ChargeFactorBinding(ConstraintLayout root, ImageView closeChargeFactor, ConstraintLayout containerFactor,
            AppCompatTextView numberAmountPaid, AppCompatTextView numberNameFactor, AppCompatTextView numberOrderId,
            ConstraintLayout unSuccessLay) {
        this.root = root;
        this.closeChargeFactor = closeChargeFactor;
        this.containerFactor = containerFactor;
        this.numberAmountPaid = numberAmountPaid;
        this.numberNameFactor = numberNameFactor;
        this.numberOrderId = numberOrderId;
        this.unSuccessLay = unSuccessLay;
    }
}
