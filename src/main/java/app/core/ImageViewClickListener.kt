/*
 * Handles clicks on chat images. Mode 0 opens the image in a full-screen dialog, and any other
 * mode downloads it through the system DownloadManager. The dialog's download button reuses this
 * class with mode 1, so the preview and the download share the same holder and URL. The dialog's
 * close button dismisses it.
 */
package app.core

import android.app.Dialog
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment

class ImageViewClickListener(
    private val holder: VoiceChatViewHolder3,
    private val imageUrl: String?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The safe cast allows an adapter that is not attached to a ChatFragment. The copy
                // action bar is closed before the URL check, so a click with no URL still
                // dismisses it.
                val fragment = holder.adapter.chatFragment as? ChatFragment
                fragment?.closeCopyActionbar()
                val imageUrl = this.imageUrl
                if (imageUrl.isNullOrEmpty()) return

                val context = holder.context
                val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.setContentView(R.layout.dialog_full_image)

                val imageView = dialog.findViewById<ImageView>(R.id.img_full_preview)
                val btnDownload = dialog.findViewById<ImageView>(R.id.btn_download_full)
                val btnClose = dialog.findViewById<ImageView>(R.id.btn_close_full)

                // Glide shows the progress placeholder while loading and the outline icon if the
                // load fails.
                Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.outline_image_24)
                    .into(imageView)

                btnDownload.setOnClickListener(ImageViewClickListener(holder, imageUrl, 1))
                btnClose.setOnClickListener(DialogDismissListener2(dialog, 11))
                dialog.show()
            }

            else -> {
                val imageUrl = this.imageUrl
                val context = holder.context
                try {
                    // The string "download" is the value of Context.DOWNLOAD_SERVICE.
                    val dm = context.getSystemService("download") as DownloadManager
                    val uri = Uri.parse(imageUrl)
                    // The current time in milliseconds gives each click's file a distinct name.
                    val filename = "Zigap_Image_" + System.currentTimeMillis() + ".jpg"
                    val request = DownloadManager.Request(uri)
                        .setTitle(filename)
                        .setDescription("در حال دانلود تصویر...")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, filename)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)

                    // Enqueueing only hands the request to the system, so the toast confirms the
                    // start; completion is reported by the notification.
                    dm.enqueue(request)
                    Toast.makeText(context, "دانلود تصویر شروع شد", Toast.LENGTH_SHORT).show()

                } catch (e: Exception) {
                    // Any failure is logged and reported by toast instead of crashing the click,
                    // for example a null URL that Uri.parse rejects or a scheme that
                    // DownloadManager.Request refuses.
                    e.printStackTrace()
                    Toast.makeText(context, "خطا در دانلود تصویر", Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
}
