/*
 * Restart block for PaymentComposable: it holds the payment data, the voucher callback and the
 * flag ints, and on each invoke it calls PaymentComposable again with the given Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import com.ixnevia.zigap.model.payment.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentComposableLambda extends Lambda implements SuspendFunction2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $deliverVoucher;
    public final Payment.Data $paymentData;

    public PaymentComposableLambda(Payment.Data data, Function1 function1, int i, int i2) {
        super(2);
        this.$paymentData = data;
        this.$deliverVoucher = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is ignored. The captured changed flags, with the lowest bit set, are
        // normalised by updateChangedFlags, while $$default passes through unchanged.
        int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        PaymentComposableKt.PaymentComposable(this.$paymentData, this.$deliverVoucher, composer, changed, this.$$default);
        return UnitValue.INSTANCE;
    }
}
