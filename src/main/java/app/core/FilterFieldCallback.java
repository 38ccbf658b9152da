/*
 * invoke reads the current FilterState from the shared MutableState, builds a copy that replaces
 * only the field kind selects and keeps the other three, writes that copy back, and only then
 * calls onClose, so whatever onClose triggers already sees the updated filter.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.ixnevia.zigap.model.subscriptionHistory.FilterState;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A filter field's picker result (FilterSheetLambda case 0): kind 0 sets the transaction type,
 * 1 the status, 2 the start date, 3 the end date of the filter being edited; then the picker
 * closes.
 */
public final class FilterFieldCallback extends Lambda implements Function1 {
    public final Function0 onClose;
    public final MutableState filterState;
    public final int kind;

    public FilterFieldCallback(Function0 onClose, MutableState filterState, int kind) {
        super(1);
        this.onClose = onClose;
        this.filterState = filterState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        FilterState filter = (FilterState) filterState.getValue();
        // Any kind other than 0, 1 or 2 falls to default and sets the end date, so kind 3 and any
        // unknown kind alike cast value to String.
        switch (kind) {
            case 0:
                // value must be a TransactionType here, or the cast throws ClassCastException
                // before the state changes.
                filterState.setValue(filter.copy((TransactionType) value, filter.getTransactionStatus(), filter.getFromDate(), filter.getToDate()));
                break;
            case 1:
                filterState.setValue(filter.copy(filter.getTransactionType(), (TransactionStatus) value, filter.getFromDate(), filter.getToDate()));
                break;
            case 2:
                filterState.setValue(filter.copy(filter.getTransactionType(), filter.getTransactionStatus(), (String) value, filter.getToDate()));
                break;
            default:
                filterState.setValue(filter.copy(filter.getTransactionType(), filter.getTransactionStatus(), filter.getFromDate(), (String) value));
                break;
        }
        onClose.invoke();
        return UnitValue.INSTANCE;
    }
}
