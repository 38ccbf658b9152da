/*
 * Shows the outcome of a charge payment in a dialog, either as a receipt panel with three values
 * or as a failure panel. onCreate reads a ChargeVerifyOrderResponse from the arguments under
 * "chargeResponse", and onCreateView resolves the views and stores the binding. onViewCreated then
 * clears the window background, fills the panels and wires the close icon. The shared static
 * ComposeNodeHelper.paymentStatus picks the data source: its factor fields when the status is
 * "True" or "False", or the parcelled response when the status is empty. The status is reset to ""
 * after every pass, so each non-empty status drives one display only.
 */
package com.ixnevia.zigap.ui.charge;

import app.core.ChargeFactorBinding;
import app.core.ChargeFactorCompanion;
import app.core.ClickHandler3;
import app.core.ComposeNodeHelper;
import app.core.HiltInjectedFragment;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ChargeFactorFragment extends HiltInjectedFragment {
    public static final int $stable = 8;

    public static final ChargeFactorCompanion Companion = new ChargeFactorCompanion();

    /**
     * Set in onCreateView. Every method here reads it through the uninitialized-property guard, so
     * they must run after the view exists.
     */
    private ChargeFactorBinding binding;
    /**
     * Null before onCreate, or when there are no arguments or no "chargeResponse" entry. In that
     * case bindVerifyOrderView shows the failure panel.
     */
    private ChargeVerifyOrderResponse verifyOrderResponse;

    private final void bindQueryParam() {
        // Must be non-null, because hashCode is called on it directly.
        String paymentStatus = ComposeNodeHelper.paymentStatus;
        // Branches on the hash first and then confirms with equals, because different strings can
        // share a hash. A value other than "", "True" or "False" matches no case and leaves both
        // panels as the layout defines them.
        switch (paymentStatus.hashCode()) {
            case 0:
                if (paymentStatus.equals("")) {
                    bindVerifyOrderView();
                    break;
                }
                break;
            // "True" fills the receipt from the shared factorName, factorOrderId and factorAmount
            // fields, not from verifyOrderResponse.
            case 2615726:
                if (paymentStatus.equals("True")) {
                    ChargeFactorBinding chargeFactorBinding = this.binding;
                    if (chargeFactorBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding = null;
                    }
                    String factorName = ComposeNodeHelper.factorName;
                    chargeFactorBinding.numberNameFactor.setText(factorName);
                    ChargeFactorBinding chargeFactorBinding2 = this.binding;
                    if (chargeFactorBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding2 = null;
                    }
                    String factorOrderId = ComposeNodeHelper.factorOrderId;
                    chargeFactorBinding2.numberOrderId.setText(factorOrderId);
                    ChargeFactorBinding chargeFactorBinding3 = this.binding;
                    if (chargeFactorBinding3 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding3 = null;
                    }
                    String factorAmount = ComposeNodeHelper.factorAmount;
                    chargeFactorBinding3.numberAmountPaid.setText(factorAmount);
                    ChargeFactorBinding chargeFactorBinding4 = this.binding;
                    if (chargeFactorBinding4 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding4 = null;
                    }
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides a view but keeps its
                    // space in the layout.
                    chargeFactorBinding4.containerFactor.setVisibility(0);
                    ChargeFactorBinding chargeFactorBinding5 = this.binding;
                    if (chargeFactorBinding5 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding5 = null;
                    }
                    chargeFactorBinding5.unSuccessLay.setVisibility(4);
                    break;
                }
                break;
            case 67643651:
                // "False" only swaps the panels. The three text fields keep whatever the layout
                // holds.
                if (paymentStatus.equals("False")) {
                    ChargeFactorBinding chargeFactorBinding6 = this.binding;
                    if (chargeFactorBinding6 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding6 = null;
                    }
                    chargeFactorBinding6.containerFactor.setVisibility(4);
                    ChargeFactorBinding chargeFactorBinding7 = this.binding;
                    if (chargeFactorBinding7 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        chargeFactorBinding7 = null;
                    }
                    chargeFactorBinding7.unSuccessLay.setVisibility(0);
                    break;
                }
                break;
        }
        // Runs after every branch, including unknown values. For example, a status of "True" fills
        // the receipt from the shared fields; the next call then sees "" and binds from
        // verifyOrderResponse instead.
        ComposeNodeHelper.paymentStatus = "";
    }

    /**
     * Chooses between the receipt and the failure panel from verifyOrderResponse alone. No
     * response, or a success flag that is not exactly Boolean.TRUE, shows the failure panel. The
     * texts are filled whenever a response exists, even when that response reports failure.
     */
    private final void bindVerifyOrderView() {
        Integer price;
        Integer totalPrice;
        if (this.verifyOrderResponse != null) {
            ChargeFactorBinding chargeFactorBinding = this.binding;
            ChargeFactorBinding chargeFactorBinding2 = null;
            if (chargeFactorBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeFactorBinding = null;
            }
            ChargeVerifyOrderResponse chargeVerifyOrderResponse = this.verifyOrderResponse;
            String str = null;
            // The price is formatted only when present. Otherwise the field gets null text and
            // shows nothing.
            if (chargeVerifyOrderResponse != null && (price = chargeVerifyOrderResponse.getPrice()) != null) {
                str = ToastHelper.formatPrice(price);
            }
            chargeFactorBinding.numberNameFactor.setText(str);
            ChargeFactorBinding chargeFactorBinding3 = this.binding;
            if (chargeFactorBinding3 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeFactorBinding3 = null;
            }
            ChargeVerifyOrderResponse chargeVerifyOrderResponse2 = this.verifyOrderResponse;
            // String.valueOf on a null registration id gives the text "null" rather than an empty
            // field.
            String valueOf = String.valueOf(chargeVerifyOrderResponse2 != null ? chargeVerifyOrderResponse2.getRegistrationId() : null);
            chargeFactorBinding3.numberOrderId.setText(valueOf);
            ChargeFactorBinding chargeFactorBinding4 = this.binding;
            if (chargeFactorBinding4 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeFactorBinding4 = null;
            }
            ChargeVerifyOrderResponse chargeVerifyOrderResponse3 = this.verifyOrderResponse;
            chargeFactorBinding4.numberAmountPaid.setText((chargeVerifyOrderResponse3 == null || (totalPrice = chargeVerifyOrderResponse3.getTotalPrice()) == null) ? null : ToastHelper.formatPrice(totalPrice));
            ChargeVerifyOrderResponse chargeVerifyOrderResponse4 = this.verifyOrderResponse;
            // A null success value counts as failure, as does false. Only TRUE shows the receipt.
            if (chargeVerifyOrderResponse4 != null ? NullChecks.areEqual(chargeVerifyOrderResponse4.getSuccess(), Boolean.TRUE) : false) {
                ChargeFactorBinding chargeFactorBinding5 = this.binding;
                if (chargeFactorBinding5 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    chargeFactorBinding5 = null;
                }
                chargeFactorBinding5.containerFactor.setVisibility(0);
                ChargeFactorBinding chargeFactorBinding6 = this.binding;
                if (chargeFactorBinding6 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                } else {
                    chargeFactorBinding2 = chargeFactorBinding6;
                }
                chargeFactorBinding2.unSuccessLay.setVisibility(4);
                return;
            }
            ChargeFactorBinding chargeFactorBinding7 = this.binding;
            if (chargeFactorBinding7 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeFactorBinding7 = null;
            }
            chargeFactorBinding7.containerFactor.setVisibility(4);
            ChargeFactorBinding chargeFactorBinding8 = this.binding;
            if (chargeFactorBinding8 == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
            } else {
                chargeFactorBinding2 = chargeFactorBinding8;
            }
            chargeFactorBinding2.unSuccessLay.setVisibility(0);
            return;
        }
        // With no response at all, the receipt is hidden and the failure panel is shown, and the
        // text fields are left untouched.
        ChargeFactorBinding chargeFactorBinding9 = this.binding;
        if (chargeFactorBinding9 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            chargeFactorBinding9 = null;
        }
        chargeFactorBinding9.containerFactor.setVisibility(4);
        ChargeFactorBinding chargeFactorBinding10 = this.binding;
        if (chargeFactorBinding10 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            chargeFactorBinding10 = null;
        }
        chargeFactorBinding10.unSuccessLay.setVisibility(0);
    }

    /**
     * Only installs the click listener. The dialog closes later, when the icon is tapped.
     */
    private final void closeDialog() {
        ChargeFactorBinding chargeFactorBinding = this.binding;
        if (chargeFactorBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            chargeFactorBinding = null;
        }
        chargeFactorBinding.closeChargeFactor.setOnClickListener(new ClickHandler3(3, this));
    }

    /**
     * Listener body for the close icon: checks that the captured fragment is non-null, then
     * dismisses it.
     */
    private static final void closeDialog$lambda$1(ChargeFactorFragment chargeFactorFragment, View view) {
        NullChecks.checkNotNullParameter(chargeFactorFragment, "this$0");
        chargeFactorFragment.dismiss();
    }

    // Called by the close icon's click listener.
    public static void dismissOnClick(ChargeFactorFragment chargeFactorFragment, View view) {
        closeDialog$lambda$1(chargeFactorFragment, view);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read here so the response is ready before onViewCreated binds the views. A missing
            // key leaves the field null.
            this.verifyOrderResponse = (ChargeVerifyOrderResponse) arguments.getParcelable("chargeResponse");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, so the inflated view becomes the fragment's root.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_charge_factor, null, false);
        // Tracks the id under lookup so the error path after the block can name the missing view.
        // For example, a layout lacking progress_bar leaves id at R.id.progress_bar.
        int id;
        // Resolve the required child views; break out with the id of the first missing one.
        lookup:
        {
            id = R.id.amountPaid;
            // Many lookups, like this one, only require the view to exist and then discard it.
            // Removing such a view from the layout still makes creation fail here, even though
            // nothing else in this class uses it.
            if ((AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.closeChargeFactor;
            ImageView closeChargeFactor = (ImageView) ViewLookup.findChildViewById(inflatedView, id);
            if (closeChargeFactor == null) {
                break lookup;
            }
            id = R.id.containerAmountPaid;
            if ((ConstraintLayout) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.containerFactor;
            ConstraintLayout containerFactor = (ConstraintLayout) ViewLookup.findChildViewById(inflatedView, id);
            if (containerFactor == null) {
                break lookup;
            }
            id = R.id.containerNameFactor;
            if ((ConstraintLayout) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.containerNumberFactor;
            if ((ConstraintLayout) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.decChargeFactor;
            if ((TextView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.decChargeUnSuccess;
            if ((TextView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.lottieChargeFactor;
            if ((LottieAnimationView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.materialDivider1;
            if (ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.materialDivider2;
            if (ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.nameFactor;
            if ((AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.nameNumberFactor;
            if ((AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.numberAmountPaid;
            AppCompatTextView numberAmountPaid = (AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id);
            if (numberAmountPaid == null) {
                break lookup;
            }
            id = R.id.numberNameFactor;
            AppCompatTextView numberNameFactor = (AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id);
            if (numberNameFactor == null) {
                break lookup;
            }
            id = R.id.numberOrderId;
            AppCompatTextView numberOrderId = (AppCompatTextView) ViewLookup.findChildViewById(inflatedView, id);
            if (numberOrderId == null) {
                break lookup;
            }
            id = R.id.progress_bar;
            if ((ProgressBar) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.unSuccessCharge;
            if ((ImageView) ViewLookup.findChildViewById(inflatedView, id) == null) {
                break lookup;
            }
            id = R.id.unSuccessLay;
            ConstraintLayout unSuccessLay = (ConstraintLayout) ViewLookup.findChildViewById(inflatedView, id);
            if (unSuccessLay == null) {
                break lookup;
            }
            // Of the nineteen views checked, six are kept in the binding along with the root. The
            // root must be a ConstraintLayout for this cast to succeed.
            ConstraintLayout root = (ConstraintLayout) inflatedView;
            this.binding = new ChargeFactorBinding(root, closeChargeFactor, containerFactor, numberAmountPaid,
                    numberNameFactor, numberOrderId, unSuccessLay);
            NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
            ToastHelper.applyEdgeToEdgeInsets(root);
            ChargeFactorBinding chargeFactorBinding = this.binding;
            // binding was just assigned, so this guard cannot fire.
            if (chargeFactorBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                chargeFactorBinding = null;
            }
            ConstraintLayout root2 = chargeFactorBinding.root;
            NullChecks.checkNotNullExpressionValue(root2, "getRoot(...)");
            return root2;
        }
        // getResourceName gives the full package:type/entry name, which goes into the exception
        // message.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog returns null when the fragment is not shown as a dialog, and the background
        // step is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so the window draws no background of
                // its own.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Both calls read binding, and bindQueryParam may read verifyOrderResponse, so they rely
        // on onCreateView and onCreate having already run.
        bindQueryParam();
        closeDialog();
    }
}
