@file:JvmName("FilterComponentsKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.subscriptionHistory.FilterState
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType

/*
 * The payment history's filter components (the file that its callers name):
 * the filter sheet, its fields and pickers, in their plainest working form.
 */

/** The Peyda faces the filter's texts are set in. */
@JvmField
val peydaMediumFont = FontFamily(Font(R.font.peyda_medium))

@JvmField
val peydaBoldFont = FontFamily(Font(R.font.peyda_bold))

/** A picked Jalali date as the date wheels read it back: year/month/day, zero-padded so that two compare as text. */
private fun jalali(year: Int, month: Int, day: Int) = "%04d/%02d/%02d".format(year, month, day)

/**
 * A titled date field: the Jalali date wheels start at [date] (today when it is null), and the
 * confirm button hands the picked date to [onPicked].
 */
@Composable
fun showDateField(title: String, date: String?, onPicked: (String) -> Unit) {
    val picked = remember(date) {
        mutableStateOf(date ?: OnboardingScreensKt.getCurrentJalaliDate().let {
            jalali((it.year as Number).toInt(), (it.month as Number).toInt(), (it.day as Number).toInt())
        })
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, fontSize = 16.sp, fontFamily = peydaBoldFont)
        OnboardingScreensKt.DatePicker(picked.value, object : SuspendFunction3 {
            override fun invoke(year: Any?, month: Any?, day: Any?): Any {
                picked.value = jalali((year as Number).toInt(), (month as Number).toInt(), (day as Number).toInt())
                return Unit
            }
        }, currentComposer, 0)
        Button(onClick = { onPicked(picked.value) }, modifier = Modifier.fillMaxWidth()) { Text("تایید", fontFamily = peydaBoldFont) }
    }
}

/**
 * The filter sheet: type, status and the two dates of [filter], each picked in turn (a field's
 * clear sets it back to unset); apply hands the new filter to [onApply] and is refused while the
 * end date is before the start date; [onDismiss] closes the sheet.
 */
@Composable
fun FilterSheet(filter: FilterState, onApply: (FilterState) -> Unit, onDismiss: () -> Unit) {
    val state = remember { mutableStateOf(filter) }
    val field = remember { mutableStateOf<SubscriptionFilterField?>(null) }
    val current = state.value
    val from = current.fromDate
    val to = current.toDate
    val hasDateError = from != null && to != null && to < from
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("فیلترها", fontSize = 16.sp, fontFamily = peydaBoldFont)
            TextButton(onClick = onDismiss) { Text("بستن", fontFamily = peydaMediumFont) }
        }
        when (field.value) {
            SubscriptionFilterField.TYPE -> transactionTypeFilter(current.transactionType) {
                state.value = state.value.copy(transactionType = it)
                field.value = null
            }
            SubscriptionFilterField.STATUS -> transactionStatusFilter(current.transactionStatus) {
                state.value = state.value.copy(transactionStatus = it)
                field.value = null
            }
            SubscriptionFilterField.START_DATE -> showDateField("تاریخ شروع", from) {
                state.value = state.value.copy(fromDate = it)
                field.value = null
            }
            SubscriptionFilterField.END_DATE -> showDateField("تاریخ پایان", to) {
                state.value = state.value.copy(toDate = it)
                field.value = null
            }
            SubscriptionFilterField.NONE, null -> {
                SelectableField("نوع تراکنش", current.transactionType?.title, { field.value = SubscriptionFilterField.TYPE },
                    { state.value = state.value.copy(transactionType = null) })
                SelectableField("وضعیت تراکنش", current.transactionStatus?.title, { field.value = SubscriptionFilterField.STATUS },
                    { state.value = state.value.copy(transactionStatus = null) })
                SelectableField("تاریخ شروع", from, { field.value = SubscriptionFilterField.START_DATE },
                    { state.value = state.value.copy(fromDate = null) })
                SelectableField("تاریخ پایان", to, { field.value = SubscriptionFilterField.END_DATE },
                    { state.value = state.value.copy(toDate = null) })
                if (hasDateError) {
                    Text("تاریخ پایان نمی\u200cتونه کمتر از تاریخ شروع باشه.", color = Color(0xFFE53935), fontSize = 13.sp, fontFamily = peydaMediumFont)
                }
                Button(onClick = { onApply(state.value) }, enabled = !hasDateError, modifier = Modifier.fillMaxWidth()) {
                    Text("اعمال", fontFamily = peydaBoldFont)
                }
            }
        }
    }
}

/**
 * A filter field: its label and value ("-" while unset); a click on the row opens its picker
 * ([onClick]), and a set value has a clear button ([onClear]).
 */
@Composable
fun SelectableField(label: String, value: String? = null, onClick: () -> Unit, onClear: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text("$label: ${value ?: "-"}", fontSize = 14.sp, fontFamily = peydaMediumFont, modifier = Modifier.padding(8.dp))
        if (value != null) TextButton(onClick = onClear) { Text("×") }
    }
}

/** The transaction types to pick from; the [selected] one is tinted. */
@Composable
fun transactionTypeFilter(selected: TransactionType?, onPicked: (TransactionType) -> Unit) {
    TransactionType.values().forEach { type -> filterOption(type.title, type == selected) { onPicked(type) } }
}

/** The transaction statuses to pick from; the [selected] one is tinted. */
@Composable
fun transactionStatusFilter(selected: TransactionStatus?, onPicked: (TransactionStatus) -> Unit) {
    TransactionStatus.values().forEach { status -> filterOption(status.title, status == selected) { onPicked(status) } }
}

/** The type picker as the restart lambda (ComposableLambdaWrapper 11) names it. */
@Composable
fun TransactionTypeFilter(selected: TransactionType?, onPicked: (TransactionType) -> Unit) = transactionTypeFilter(selected, onPicked)

/** The status picker as the restart lambda (ComposableLambdaWrapper 10) names it. */
@Composable
fun TransactionStatusFilter(selected: TransactionStatus?, onPicked: (TransactionStatus) -> Unit) = transactionStatusFilter(selected, onPicked)

/** One option of a picker; the selected one is tinted (FilterSheetLambda's type titles too). */
@Composable
fun filterOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        fontSize = 14.sp,
        fontFamily = peydaMediumFont,
        modifier = Modifier.fillMaxWidth()
            .background(if (selected) Color(0xFFF3E8FF) else Color.White)
            .clickable(onClick = onClick)
            .padding(12.dp)
    )
}
