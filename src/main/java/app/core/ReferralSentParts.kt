package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.adapter.ReferralSentAdapter_Factory
import com.ixnevia.zigap.model.referralcode.PromptListResponse

/*
 * The referred-persons list (ReferralSentFragment) and the parts it names that no other file holds:
 * its binding, its adapter (injected by Hilt, ReferralSentAdapter_Factory), the row diff and its companion.
 */

class SentFragmentCompanion

/** The view binding of fragment_referral_sent. */
class FragmentReferralSentBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val emptyLay: ConstraintLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val recyclerView: RecyclerView
)

/** DiffUtil's result, as StateFlowFactory.calculateDiff hands it back. */
class DiffResult(private val result: DiffUtil.DiffResult) : DiffOutcome {
    override fun dispatchUpdatesTo(adapter: RecyclerView.Adapter<*>) = result.dispatchUpdatesTo(adapter)
}

/**
 * The changes between two lists, as the lists' callers diff them: referred persons by phone number,
 * feedback suggestions by id, an answer's call-to-action buttons by link, anything else by equality.
 */
class DiffCallback(private val old: List<*>, private val new: List<*>) : DiffUtil.Callback() {
    private fun key(item: Any?): Any? = when (item) {
        is PromptListResponse -> item.phoneNumber
        is com.ixnevia.zigap.model.feedback.response.Suggestion -> item.id
        is com.ixnevia.zigap.model.calltoaction.Cta -> item.link
        else -> item
    }
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = key(old[oldItemPosition]) == key(new[newItemPosition])
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
}

object ReferralSentAdapterHolder {
    @JvmField
    val INSTANCE = ReferralSentAdapter_Factory()
}

/** One row a referred person: the phone number, what they did and when. */
class ReferralSentAdapter : RecyclerView.Adapter<ReferralSentAdapter.Row>() {
    @JvmField
    var items: List<PromptListResponse> = emptyList()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val phone: TextView = view.findViewById(R.id.txt_phone_referral)
        val description: TextView = view.findViewById(R.id.txt_description_referral)
        val date: TextView = view.findViewById(R.id.txt_date_referral)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_referral_sent, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.phone.text = item.phoneNumber
        holder.description.text = item.description
        holder.date.text = item.createdOn
    }
}
