/*
 * The row's layout holds an image group and a file group, each with its own progress bar and
 * remove and retry buttons, all looked up once here.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixnevia.zigap.R

/** A pending attachment in the chat input's strip: an image thumbnail, or a file row with its name. */
class AttachmentViewHolder(@JvmField val adapter: AttachmentPreviewAdapter, view: View) : BaseViewHolder(view) {
    /**
     * Each lookup is assigned to a non-null type, so a layout missing any of these ids fails with
     * a NullPointerException while the holder is built.
     */
    @JvmField val imageContainer: View = view.findViewById(R.id.image_container)
    @JvmField val imagePreview: ImageView = view.findViewById(R.id.image_preview)
    @JvmField val imageOverlay: View = view.findViewById(R.id.image_overlay)
    @JvmField val imageProgress: ProgressBar = view.findViewById(R.id.image_progress)
    @JvmField val imageRemoveButton: ImageView = view.findViewById(R.id.image_remove_button)
    @JvmField val imageRetryButton: ImageView = view.findViewById(R.id.image_retry_button)
    /**
     * The file group mirrors the image group's progress, remove and retry controls, and adds an
     * icon, a name and an extension.
     */
    @JvmField val fileContainer: View = view.findViewById(R.id.file_container)
    @JvmField val fileIcon: ImageView = view.findViewById(R.id.file_icon)
    @JvmField val fileProgress: ProgressBar = view.findViewById(R.id.file_progress)
    @JvmField val fileName: TextView = view.findViewById(R.id.file_name)
    @JvmField val fileExtension: TextView = view.findViewById(R.id.file_extension)
    @JvmField val fileRemoveButton: ImageView = view.findViewById(R.id.file_remove_button)
    @JvmField val fileRetryButton: ImageView = view.findViewById(R.id.file_retry_button)
}
