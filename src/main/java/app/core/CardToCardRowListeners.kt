package app.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ixnevia.zigap.model.chat.Chat
import java.text.DecimalFormat

/*
 * The card-to-card rows' listeners: the pay message's amount editor (ChatPaymentClickListener's
 * action 1: the typed amount is grouped as it is typed, and confirming puts it on the message) and
 * the transaction row's share button.
 */

/** The amounts a card-to-card transfer may take, in toman. */
private val TRANSFER_AMOUNTS = 1000.0..10000000.0

private fun typedAmount(editText: EditText): Double? =
    PayMessageViewHolder.extractDigits(editText.text.toString()).toDoubleOrNull()

/** Groups the typed digits (e.g. "1,250,000") and enables the button for an amount of 1,000 to 10,000,000. */
class PriceTextWatcher(
    private val editText: EditText,
    private val format: DecimalFormat,
    private val button: Button
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val amount = typedAmount(editText)
        val grouped = amount?.let { format.format(it.toLong()) } ?: ""
        if (grouped != editable.toString()) {
            editText.removeTextChangedListener(this)
            editText.setText(grouped)
            editText.setSelection(grouped.length)
            editText.addTextChangedListener(this)
        }
        val valid = amount != null && amount in TRANSFER_AMOUNTS
        button.isEnabled = valid
        button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (valid) "#A061FF" else "#DBDBDB"))
    }
}

/** Puts the confirmed amount on the pay message, redraws its row and closes the editor. */
class AmountConfirmListener(
    private val editText: EditText,
    private val chat: Chat,
    private val holder: PayMessageViewHolder,
    private val position: Int,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val amount = typedAmount(editText) ?: return
        if (amount !in TRANSFER_AMOUNTS) return
        chat.payMessage?.amount = amount
        holder.bindingAdapter?.notifyItemChanged(position)
        dialog.dismiss()
    }
}

/** ClickHandler3's case 9 under the name the transaction row gives it: its share button shares the receipt. */
fun TaggedClickListener(kind: Int, holder: TransactionViewHolder): View.OnClickListener = ClickHandler3(kind, holder)
