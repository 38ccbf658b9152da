/*
 * Click action that selects a payment method: it stores the method in OrderViewModel and writes
 * the method's title, as text, into the selectedTitle holder. Both switch branches do the same
 * work, so caseId does not change the outcome.
 */
package app.core;

import com.ixnevia.zigap.model.order.PaymentMethods;
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodSelector extends Lambda implements Function0 {
    public final int caseId;
    public final OrderViewModel viewModel;
    public final PaymentMethods method;
    /**
     * selectedTitle receives fresh title text each time the action runs, after the view model has
     * been updated.
     */
    public final p01 selectedTitle;

    public PaymentMethodSelector(OrderViewModel viewModel, PaymentMethods method, p01 selectedTitle, int caseId) {
        super(0);
        this.caseId = caseId;
        this.viewModel = viewModel;
        this.method = method;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.viewModel.setSelectedPaymentMethod(this.method);
                String titleForState = String.valueOf(this.method.getTitle());
                this.selectedTitle.setValue(titleForState);
                return d12.a;
                
            default:
                this.viewModel.setSelectedPaymentMethod(this.method);
                String ltrTitle = String.valueOf(this.method.getTitle());
                this.selectedTitle.setValue(ltrTitle);
                return d12.a;
        }
    }
}
