package app.core

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.model.product.Product
import com.ixnevia.zigap.model.ticket.TicketItem

/*
 * The lists inside the chat's answer rows, written from the rows that fill them: an answer's
 * call-to-action buttons, the cinema tickets and the products of a search. No layout names their
 * items, so each item is one plain view made here.
 */

/** An answer's call-to-action buttons; a tapped one goes to the chat adapter's handler (ClickRouter case 6). */
class CallToActionAdapter(private val context: Context, @JvmField val config: VoicePlaybackAdapter) :
    RecyclerView.Adapter<CallToActionAdapter.Holder>() {
    @JvmField var items: List<Cta> = emptyList()

    class Holder(@JvmField val button: MaterialButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(MaterialButton(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cta = items[position]
        holder.button.text = cta.title
        holder.button.setOnClickListener(ClickRouter(this, 6, cta))
    }

    override fun getItemCount() = items.size
}

/** The cinema tickets of an answer's page: each movie's name and prices. */
class TicketAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<TicketAdapter.Holder>() {
    @JvmField var tickets: List<TicketItem> = emptyList()
    /** A tapped ticket (the row's CallbackAdapter 9, to the chat screen's onTicketClick). */
    @JvmField var listener: Function1<TicketItem, Any?>? = null

    class Holder(@JvmField val text: TextView) : RecyclerView.ViewHolder(text)

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(rowText(activity))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val ticket = tickets[position]
        holder.text.text = "${ticket.movieName}\n${ticket.minPrice} - ${ticket.maxPrice}"
        holder.text.setOnClickListener { listener?.invoke(ticket) }
    }

    override fun getItemCount() = tickets.size
}

/** The products of an answer's search page: each one's title and price; a tapped one opens its link (ProductClickListener). */
class ProductAdapter(@JvmField val activity: FragmentActivity) : RecyclerView.Adapter<ProductAdapter.Holder>() {
    @JvmField var items: List<Product.ProductItem> = emptyList()
    @JvmField val context: Context = activity
    /** The row's handler of a tapped product (the adapter's listener unless one is set). */
    @JvmField var clickListener: Function1<Any?, Any?>? = null
    @JvmField var listener: Function1<Any?, Any?>? = null

    class Holder(@JvmField val text: TextView) : RecyclerView.ViewHolder(text)

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(rowText(activity))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (listener == null) listener = clickListener
        holder.text.text = listOfNotNull(item.title, item.price?.toString()).joinToString("\n")
        holder.text.setOnClickListener(ProductClickListener(this, item))
    }

    override fun getItemCount() = items.size
}

private fun rowText(context: Context) = TextView(context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val pad = (12 * resources.displayMetrics.density).toInt()
    setPadding(pad, pad, pad, pad)
}

/** The contact row's list: a tapped contact goes to the chat adapter's contact handler. */
class ContactActionListener(private val kind: Int, private val holder: ChatViewHolder2) : UnaryFunction {
    override fun invoke(contact: Any?): Any? {
        (contact as? Contact)?.let { holder.baseAdapter.onContactClick?.invoke(it) }
        return Unit
    }
}

/** A page of the server's answer (products or cinema tickets) read into its model (Retrofit hands it over untyped). */
private inline fun <reified T> pageOf(data: Any?): T? =
    data?.let { com.google.gson.Gson().run { fromJson(toJsonTree(it), T::class.java) } }

/**
 * The product row's page load (its bind starts it when the chat has no products yet): the products
 * of the answer's search link at the chat's page (`ChatProductLoader.kt`), shown by [action].
 */
class ChatProductLoader(
    completion: kotlin.coroutines.Continuation<*>?, private val holder: ChatItemHolder, private val chat: com.ixnevia.zigap.model.chat.Chat
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = holder.ChatProductLoader(chat)
}

/** One state of the product row's page load: the products in the row's list with the page indicator. */
suspend fun ChatItemHolder.action(chat: com.ixnevia.zigap.model.chat.Chat, state: Any?) =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        views.progressBar.visibility = if (state is Loading) android.view.View.VISIBLE else android.view.View.GONE
        val product = (state as? SuccessState<*>)?.let { pageOf<Product>(it.data) } ?: return@withContext
        chat.productData = product.data
        chat.totalPages = product.totalPages
        productAdapter.items = product.data ?: emptyList()
        productAdapter.refresh()
        updatePageInfo(product.totalPages, chat.pageNumber ?: 1)
    }

/** The cinema-ticket row's page load, as the product row's: the tickets at the chat's page. */
class TicketLoadCoroutine(
    completion: kotlin.coroutines.Continuation<*>?, private val holder: VoiceChatViewHolder2, private val chat: com.ixnevia.zigap.model.chat.Chat
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val link = chat.searchProductUrl ?: return
        val page = chat.pageNumber ?: 1
        holder.mainViewModel.getTicket(link, page).collect { state ->
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                holder.binding.progressBar?.visibility = if (state is Loading) android.view.View.VISIBLE else android.view.View.GONE
                val ticket = (state as? SuccessState<*>)?.let { pageOf<com.ixnevia.zigap.model.ticket.Ticket>(it.data) } ?: return@withContext
                chat.ticketData = ticket.data
                chat.totalPages = ticket.totalPages
                holder.ticketAdapter.tickets = ticket.data
                holder.ticketAdapter.refresh()
                holder.updatePageIndicator(chat.totalPages, page)
            }
        }
    }
}
