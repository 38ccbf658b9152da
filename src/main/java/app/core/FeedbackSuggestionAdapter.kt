package app.core

import android.view.LayoutInflater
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
class FeedbackSuggestionAdapter : RecyclerView.Adapter<BindingViewHolder>() {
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
    /** The row binding just inflated, whose root BindingViewHolder takes. */
    @JvmField
    var binding: FeedbackItemBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        binding = FeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(this)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.txt_feedback_reason).text = item.title
        val selectedNow = item.id != null && item.id == selected?.id
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(holder.itemView.context, if (selectedNow) R.color.violet_select_item else R.color.gray_light_re_design)
        )
        holder.itemView.setOnClickListener {
            selected = item
            notifyDataSetChanged()
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
