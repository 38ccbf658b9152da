package app.core

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.feedback.response.Suggestion

/**
 * The feedback dialog's reasons, one row a suggestion's title. Tapping one makes it the selected
 * suggestion (highlighted) and hands it to onItemClick.
 */
class FeedbackSuggestionAdapter : RecyclerView.Adapter<FeedbackSuggestionAdapter.Holder>() {
    var items: List<Suggestion> = emptyList()
    @JvmField
    var selectedSuggestion: Suggestion? = null
    var selected: Suggestion?
        get() = selectedSuggestion
        set(value) {
            selectedSuggestion = value
        }
    var onItemClick: ((Suggestion) -> Unit)? = null
    /** The tapped row's position, as ClickHandler case 6 records it. */
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val title = TextView(parent.context)
        val pad = (8 * parent.resources.displayMetrics.density).toInt()
        title.setPadding(pad, pad, pad, pad)
        title.gravity = Gravity.CENTER
        title.setTextColor(ContextCompat.getColor(parent.context, R.color.black))
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(title)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        val selectedNow = item.id != null && item.id == selected?.id
        holder.title.setBackgroundColor(
            ContextCompat.getColor(holder.title.context, if (selectedNow) R.color.violet_select_item else R.color.gray_light_re_design)
        )
        holder.title.setOnClickListener {
            selected = item
            notifyDataSetChanged()
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
