package app.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.promotion.PromotionItem
import com.ixnevia.zigap.ui.notification.NotificationFragment
import kotlinx.coroutines.CoroutineScope

/*
 * NotificationFragment's parts that it names and no file holds: the promotions adapter as it builds it,
 * the rows, the list's observer and scroll listener, and a row's click (the grab-bag LambdaDispatcher's case 11).
 */

/** Kotlin's Function1 as the promotions adapter takes its listener. */
interface UnaryLambda : UnaryCallback

/** The promotions adapter over the screen's list, each row's click going to listener. */
fun PromotionAdapter(context: Context, promotions: MutableList<PromotionItem>, listener: (PromotionItem) -> Unit) =
    PromotionAdapter(context, promotions as? ArrayList ?: ArrayList(promotions), object : UnaryLambda {
        override fun invoke(p1: Any?): Any? = listener(p1 as PromotionItem)
    })

/** A promotion row's root, as its link span reads it. */
open class PromotionHolder(view: View) : BaseViewHolder(view) {
    @JvmField
    val rootView: View = view
}

/** A promotion row of layout/item_notification; a click on it goes to the adapter's listener. */
class PromotionViewHolder(adapter: PromotionAdapter, view: View) : PromotionHolder(view) {
    @JvmField val titleView: TextView = view.findViewById(R.id.tv_title)
    @JvmField val descriptionView: TextView = view.findViewById(R.id.tv_description)
    @JvmField val seenIndicator: ImageView = view.findViewById(R.id.iv_seen)
    @JvmField val imageView: ImageView = view.findViewById(R.id.iv_image)

    init {
        view.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.listener.invoke(adapter.items[position])
        }
    }
}

/** The screen's promotions: the loader while the first page loads, then the list, or the empty state. */
class PromotionsObserver(private val fragment: NotificationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = ViewModelProvider(fragment)[ProfileSettingsViewModel::class.java]
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.promotion_recycler)
        viewModel.contactsState.collect { state ->
            val adapter = list.adapter as PromotionAdapter
            when (state) {
                is Loading -> if (adapter.items.isEmpty()) fragment.showLoading()
                is SuccessState<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val items = adapter.items as MutableList<Any?>
                    items.clear()
                    items.addAll(state.data as List<*>)
                    adapter.notifyDataSetChanged()
                    fragment.requireView().findViewById<View>(R.id.load_more_progress).visibility = View.GONE
                    if (items.isEmpty()) fragment.showEmptyState() else fragment.showList()
                }
                is ErrorState -> if (adapter.items.isEmpty()) fragment.showEmptyState() else fragment.showList()
                else -> Unit
            }
        }
    }
}
