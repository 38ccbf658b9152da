/*
 * Backs the drawer's history list with the rows in the differ's current list, each drawn as one
 * padded TextView. On every bind the row first loses any old click handlers and then gets new ones
 * only if it holds a session, so a recycled view never keeps another session's taps. The selected
 * session is stored as an id and checked on each bind.
 */
package app.core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.ui.main.MainActivity

/**
 * The drawer's chat history: one row a session (the selected one marked), a footer while a page
 * loads and the empty row. A tap opens the session's chat, a long press its actions sheet (MainSessionActions).
 */
class ChatHistoryAdapter(private val activity: MainActivity) : RecyclerAdapterBase() {

    class Holder(val text: TextView) : BaseViewHolder(text)

    @JvmField
    val differ = AsyncListDiffer(this, HistoryDiffCallback(0))

    /**
     * -1 marks no selection; ids are compared after widening the session's id with toLong.
     */
    private var selectedSessionId = -1L

    fun setSelectedSessionId(sessionId: Long) {
        selectedSessionId = sessionId
        // Redraws every row, because the previously selected row and the new one both change and
        // their positions are not tracked.
        notifyDataSetChanged()
    }

    fun selectSession(sessionId: Long) = setSelectedSessionId(sessionId)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 12 is in dp; at a density of 2.0 it becomes 24 pixels on each side.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        return Holder(text)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val holder = viewHolder as Holder
        val item = differ.currentList[position]
        val session = (item as? ChatDrawerItem)?.chat
        holder.text.isSelected = session != null && session.id.toLong() == selectedSessionId
        // Cleared before the when so that loading and empty rows reused from a session row do not
        // keep its handlers.
        holder.text.setOnClickListener(null)
        holder.text.setOnLongClickListener(null)
        when {
            session != null -> {
                holder.text.text = session.title
                holder.text.setOnClickListener { MainSessionActions(activity, 0).invoke(session) }
                holder.text.setOnLongClickListener { MainSessionActions(activity, 1).invoke(session); true }
            }
            // The loading footer is matched by identity; any other item that is not a chat row
            // falls through to the no-history text.
            item === LoadingDrawerItem -> holder.text.setText(R.string.loading)
            else -> holder.text.setText(R.string.no_chat_history)
        }
    }
}
