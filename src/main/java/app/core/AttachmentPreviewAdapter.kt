/*
 * Shows pending attachments as a RecyclerView list in which each entry is drawn either as an image
 * thumbnail loaded with Glide or as a file card with name and extension. Binding picks the layout
 * from isImage, wires remove, preview and retry listeners, and sets overlay, progress and retry
 * visibility from the upload state's ordinal. The public items list is the only data source;
 * clearItems, removeItem and updateState change it and then send the matching RecyclerView
 * notification so that only the affected rows are redrawn.
 */
package app.core

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.filesearch.AttachmentPreview
import com.ixnevia.zigap.model.filesearch.UploadState

class AttachmentPreviewAdapter(
    @JvmField val onPreviewClick: (Any?) -> Unit,
    @JvmField val onRemoveClick: (Any?) -> Unit,
    @JvmField val onRetryClick: (Any?) -> Unit,
    @JvmField val onDownloadClick: (Any?) -> Unit
) : RecyclerAdapterBase() {

    /**
     * Edits made to this list directly, rather than through the methods below, send no adapter
     * notification.
     */
    val items = ArrayList<AttachmentPreview>()

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attachment_preview, parent, false)

        return AttachmentViewHolder(this, view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder creates nothing but AttachmentViewHolder.
        val h = holder as AttachmentViewHolder
        val item = items[position]

        if (item.isImage) {
            h.imageContainer.visibility = View.VISIBLE
            h.fileContainer.visibility = View.GONE
            val s: RequestBuilder<Drawable>
            val right = item.uri
            s = Glide.with(h.itemView.context)
                .asDrawable()
                .load(right)

            s.into(h.imagePreview)

            // Each listener gets its own code, 0–2 for the image views and 3–5 for the file views,
            // so one listener class can tell which view was tapped. The preview listeners take
            // their arguments in the opposite order.
            h.imageRemoveButton.setOnClickListener(AttachmentClickListener(this, item, 0))
            h.imagePreview.setOnClickListener(AttachmentClickListener(item, this, 1))
            h.imageRetryButton.setOnClickListener(AttachmentClickListener(this, item, 2))

            // Branches on the position of the upload state within UploadState
            when (item.state.ordinal) {
                0 -> {
                    h.imageOverlay.visibility = View.VISIBLE
                    h.imageProgress.visibility = View.VISIBLE
                    h.imageRetryButton.visibility = View.GONE
                }

                3 -> {
                    h.imageOverlay.visibility = View.VISIBLE
                    h.imageProgress.visibility = View.GONE
                    h.imageRetryButton.visibility = View.VISIBLE
                }

                1, 2 -> h.imageOverlay.visibility = View.GONE
            }
        } else {
            h.imageContainer.visibility = View.GONE
            h.fileContainer.visibility = View.VISIBLE

            h.fileName.text = item.name
            val l = item.extension
            // An empty extension becomes "FILE" and is then lowercased, so the card shows "file";
            // "PDF" shows as "pdf".
            val ext = l.ifEmpty { "FILE" }
            val extLower = ext.lowercase()
            h.fileExtension.text = extLower

            h.fileRemoveButton.setOnClickListener(AttachmentClickListener(this, item, 3))
            h.fileContainer.setOnClickListener(AttachmentClickListener(item, this, 4))
            h.fileRetryButton.setOnClickListener(AttachmentClickListener(this, item, 5))

            // Branches on the position of the upload state within UploadState
            when (item.state.ordinal) {
                0 -> {
                    h.fileIcon.visibility = View.INVISIBLE
                    h.fileProgress.visibility = View.VISIBLE
                    h.fileRetryButton.visibility = View.GONE
                }

                3 -> {
                    h.fileIcon.visibility = View.INVISIBLE
                    h.fileProgress.visibility = View.GONE
                    h.fileRetryButton.visibility = View.VISIBLE
                }

                1, 2 -> {
                    h.fileIcon.visibility = View.VISIBLE
                    h.fileProgress.visibility = View.GONE
                    h.fileRetryButton.visibility = View.GONE
                }
            }
        }
    }

    fun clearItems() {
        // The size is read before clearing because the range notification needs the old count. An
        // empty list sends no notification.
        val size = items.size
        if (size > 0) {
            items.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    fun removeItem(id: String) {
        var position = -1
        var i = 0
        // Only the first entry with a matching id is removed, and an unknown id does nothing.
        while (i < items.size) {
            if (items[i].id == id) {
                position = i
                break
            }
            i++
        }
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun updateState(id: String, newState: UploadState) {
        val index = items.indexOfFirst { it.id == id }
        if (index != -1) {
            val current = items[index]
            // The entry is replaced with a copy rather than changed in place, and
            // notifyItemChanged rebinds the row so the new state's visibilities apply.
            items[index] = current.copy(state = newState)
            notifyItemChanged(index)
        }
    }
}
