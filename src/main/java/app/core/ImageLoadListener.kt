package app.core

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's listener of an image load, under R8's name (saveChatImage's, kind 0): a failed load is
 * logged, and either way Glide goes on as it would without a listener.
 */
class ImageLoadListener(private val kind: Int, private val owner: Any?) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        io.sentry.android.core.r.d("ImageLoadListener", "Image load failed: $model", e)
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean) = false
}
