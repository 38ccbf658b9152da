/*
 * Shows the voice history through ListAdapter, which diffs each new list against the old one.
 * updateItems passes in a copy made with toList, so a later change to the caller's list does not
 * touch the list the adapter holds. DiffUtil matches rows by traceId. Each bound row shows its
 * item's title and date, and a pause icon if it is the selectedTraceId row. Its six taps each go
 * to one constructor callback, along with the row's item.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem

/**
 * The voice history's rows (layout/item_voice_history): a made voice's name and date, and its
 * play/pause, download, share, rename and delete buttons. The playing row is selectedTraceId.
 */
class VoiceHistoryAdapter(
    private val onClick: (VoiceHistoryItem) -> Unit,
    private val onPlayPause: (VoiceHistoryItem) -> Unit,
    private val onDownload: (VoiceHistoryItem) -> Unit,
    private val onShare: (VoiceHistoryItem) -> Unit,
    private val onEdit: (VoiceHistoryItem) -> Unit,
    private val onDelete: (VoiceHistoryItem) -> Unit
) : ListAdapter<VoiceHistoryItem, VoiceHistoryAdapter.Holder>(object : DiffUtil.ItemCallback<VoiceHistoryItem>() {
    /**
     * Rows are matched by traceId, so a renamed voice keeps its row and is updated in place rather
     * than removed and inserted.
     */
    override fun areItemsTheSame(old: VoiceHistoryItem, new: VoiceHistoryItem) = old.traceId == new.traceId
    /**
     * Contents are compared with ==, so a row is bound again only when its new item is not equal
     * to the old one.
     */
    override fun areContentsTheSame(old: VoiceHistoryItem, new: VoiceHistoryItem) = old == new
}) {
    // When this is null, no row shows pause. A change shows only on rows bound after it.
    var selectedTraceId: Long? = null

    /** The whole list as the screen holds it. */
    fun updateItems(items: List<VoiceHistoryItem>) = submitList(items.toList())

    // The views are found once per inflated row and reused each time the row is recycled.
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val date: TextView = view.findViewById(R.id.tv_date)
        val play: ImageView = view.findViewById(R.id.btn_play)
        val download: ImageView = view.findViewById(R.id.btn_download)
        val share: ImageView = view.findViewById(R.id.btn_share)
        val edit: ImageView = view.findViewById(R.id.btn_edit)
        val delete: ImageView = view.findViewById(R.id.btn_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_history, parent, false))

    // Each listener captures the item bound here, so a tap reports the item the row showed at that
    // moment.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.date.text = item.date
        // For example, with selectedTraceId 42 the row with traceId 42 shows ic_pause and every
        // other row shows the play arrow.
        holder.play.setImageResource(if (item.traceId == selectedTraceId) R.drawable.ic_pause else R.drawable.round_play_arrow_24)
        holder.itemView.setOnClickListener { onClick(item) }
        holder.play.setOnClickListener { onPlayPause(item) }
        holder.download.setOnClickListener { onDownload(item) }
        holder.share.setOnClickListener { onShare(item) }
        holder.edit.setOnClickListener { onEdit(item) }
        holder.delete.setOnClickListener { onDelete(item) }
    }
}
