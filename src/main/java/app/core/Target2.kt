package app.core

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget as the app's targets extend it (R8's name): they take the loaded resource
 * alone, and a cleared load leaves their view as it is.
 */
abstract class Target2 : CustomTarget<Any>() {
    abstract fun onResourceReady(resource: Any)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) = onResourceReady(resource)

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
