package app.core

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * RecyclerView's ListAdapter under the name the drawer's search results extend: its rows are the
 * differ's current list, which submitList replaces (diffed off the main thread).
 */
abstract class SearchAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : RecyclerAdapterBase() {
    @JvmField
    val differ = ListDiffer(AsyncListDiffer(this, diffCallback))

    fun submitList(list: List<Any?>) = differ.differ.submitList(list.filterNotNull())

    override fun getItemCount(): Int = differ.currentList.size
}

/** AsyncListDiffer with its current list as the field the rows read. */
class ListDiffer(@JvmField val differ: AsyncListDiffer<Any>) {
    @JvmField
    var currentList: List<Any> = differ.currentList

    init {
        differ.addListListener { _, current -> currentList = current }
    }
}

/** A search result's row (item_search_history). */
class SearchHistoryViewHolder(@JvmField val adapter: SearchHistoryAdapter, @JvmField val binding: SearchHistoryItemBinding) :
    BaseViewHolder(binding.root)

/** The views of item_search_history: the session's title, the date and the message found. */
class SearchHistoryItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val date: TextView,
    @JvmField val description: TextView,
    @JvmField val title: TextView
)

/** Each of the search's states to the drawer (SearchResultsBinder). */
class SearchStateHandler(private val activity: MainActivity, completion: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = SearchResultsBinder(activity).render(value as UiState<*>)
}

object FlowCollectors {
    /** Collects every value of the flow into the collector. */
    @JvmStatic
    suspend fun collectEach(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** ViewBindings.findChildViewById under the name the search row's binding calls. */
object ResultKtKt {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
