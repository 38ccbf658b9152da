package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

/**
 * Custom implementation of [Target2] to load and adjust the layout
 * of the [ChatItemViewHolder.binding.imageView] dynamically.
 */
class BitmapTargetCallback(val holder: ChatItemViewHolder) :
	Target2() {
	
	/**
	 * Called when the resource has been successfully loaded.
	 * @param resource The loaded [Bitmap] resource.
	 */
	override fun onResourceReady(resource: Any) {
		// A resource that is not a Bitmap throws ClassCastException here.
		with(resource as Bitmap) {
			// Format the width and height into a string ratio (e.g., "16:9")
			val ratio = "${width}:${height}"
			
			// Adjust layout parameters of the ImageView to set the dimension ratio
			holder.binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
				// The ratio is not reduced, so a 1080x720 bitmap gives "1080:720", the same shape
				// as 3:2.
				dimensionRatio = ratio
			}
			
			// Set the loaded bitmap to the ImageView
			holder.binding.imageView.setImageBitmap(resource)
		}
	}
	
	/**
	 * Called when the resource fails to load.
	 * @param placeholder The [Drawable] to display, if any.
	 */
	override fun onLoadFailed(placeholder: Drawable?) = Unit
	
	/**
	 * Called before the resource starts loading.
	 * @param placeHolderDrawable The placeholder drawable, if any.
	 */
	override fun onLoadStarted(placeHolderDrawable: Drawable?) = Unit
}
