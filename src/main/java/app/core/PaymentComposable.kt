package app.core

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixnevia.zigap.model.payment.Payment

/**
 * One duration of a plan on the plans screen (PaymentSelection), or a plan in the plans dialog
 * (ItemCartDialogFragment): its term (a plan, which has none, its title) and price, and buy, which
 * hands it to deliverVoucher (the order is created from a duration's getOrderDetail link).
 * PaymentComposableLambda is its recomposition.
 */
@Composable
fun PaymentComposable(paymentData: Payment.Data, deliverVoucher: (Payment.Data) -> Unit = {}) {
    Button(onClick = { deliverVoucher(paymentData) }) { Text("${paymentData.durationType ?: paymentData.title ?: ""} · ${paymentData.price ?: ""}") }
}
