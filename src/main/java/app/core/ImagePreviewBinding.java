/*
 * Holds the two views of the image preview dialog's layout: the root constraint layout and the
 * zoomable photo view inside it.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;

/** The views of layout/dialog_image_preview. */
public final class ImagePreviewBinding {
    public final ConstraintLayout rootView;
    public final PhotoView image;

    public ImagePreviewBinding(ConstraintLayout rootView, PhotoView image) {
        this.rootView = rootView;
        this.image = image;
    }
}
