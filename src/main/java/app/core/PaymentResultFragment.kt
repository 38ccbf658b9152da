package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixnevia.zigap.R

/**
 * The result of a payment, opened by OrderFragment over itself with "isSuccess" and "orderId"
 * (written from that caller). Back returns to the order.
 */
class PaymentResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_payment_result, container, false)
        root.isClickable = true
        val success = arguments?.getBoolean("isSuccess") ?: false
        root.findViewById<TextView>(R.id.txt_result).setText(if (success) R.string.payment_success else R.string.payment_failed)
        root.findViewById<TextView>(R.id.txt_order_id).text = arguments?.getString("orderId") ?: ""
        root.findViewById<View>(R.id.btn_back).setOnClickListener { parentFragmentManager.popBackStack() }
        return root
    }
}
