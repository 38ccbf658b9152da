package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The clear-context and related-question rows of ChatAdapter: a layout with nothing bound. */
class EmptyChatViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The name under which ChatAdapter inflates its rows' layouts. */
object PersianCalendarMath {
    /** Inflates layout with parent's context, into root when attach is set. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attach)

    /** A step of the Gregorian to Jalali date conversion: base plus cycleYears for each whole cycle of cycleDays in days. */
    @JvmStatic
    fun addCycles(days: Int, cycleDays: Int, cycleYears: Int, base: Int): Int = base + cycleYears * (days / cycleDays)

    /** Sets a state's value (DispatchLambda case 28 puts one back to its default). */
    @JvmStatic
    fun update(state: ComposableState, value: Any?) {
        state.value = value
    }
}
