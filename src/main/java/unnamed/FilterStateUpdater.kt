/*
 * Holds one state value and an integer kind. Each call changes the value in the way the kind
 * picks: it sets an enum field, sets true, false or null, flips a Boolean, clears one FilterState
 * field by copy, or lowers a counter. Unknown kinds set true. The casts throw if the held value
 * has another type than the kind expects.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.core.ProfileEditField
import app.core.SubscriptionFilterField
import com.ixnevia.zigap.model.subscriptionHistory.FilterState

class FilterStateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {

        when (kind) {

            28 -> state.value = ProfileEditField.NONE
            // Only the third FilterState field is cleared; the other three are copied unchanged.
            10 -> state.value = (state.value as FilterState).let { it.copy(it.component1(), it.component2(), null, it.component4()) }
            11 -> state.value = SubscriptionFilterField.END_DATE
            13 -> state.value = true
            19 -> state.value = false
            15 -> state.value = null
            18 -> state.value = null
            22 -> state.value = false
            // The count stops at 1: 3 becomes 2, and 1 stays 1.
            2 -> { if ((state.value as Number).toInt() > 1) state.value = (state.value as Number).toInt() - 1 }
            12 -> state.value = (state.value as FilterState).let { it.copy(it.component1(), it.component2(), it.component3(), null) }
            16 -> state.value = false
            14 -> state.value = false
            17 -> state.value = true
            // Kind 3 reads the value as a nullable list without changing it, and it is the only
            // kind that returns something other than Unit.
            3 -> return state.value as List<*>?
            6 -> state.value = (state.value as FilterState).let { it.copy(null, it.component2(), it.component3(), it.component4()) }
            25 -> state.value = ProfileEditField.GENDER
            20 -> state.value = "خانم"
            0 -> { state.value = !(state.value as Boolean) }
            8 -> state.value = (state.value as FilterState).let { it.copy(it.component1(), null, it.component3(), it.component4()) }
            21 -> state.value = "آقا"
            1 -> { state.value = !(state.value as Boolean) }
            4 -> state.value = true
            27 -> state.value = ProfileEditField.JOB
            5 -> state.value = SubscriptionFilterField.TYPE
            7 -> state.value = SubscriptionFilterField.STATUS
            9 -> state.value = SubscriptionFilterField.START_DATE
            23 -> state.value = ProfileEditField.NAME
            26 -> state.value = ProfileEditField.PROVINCE
            24 -> state.value = ProfileEditField.BIRTH_DATE
            else -> state.value = true
        }
        return Unit
    }
}
