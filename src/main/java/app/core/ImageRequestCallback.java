/*
 * Image-load listener whose kind, set at construction, decides how the two callbacks treat target
 * and owner. With kind 0, target is an ImageModel and owner a RenderListener, and a failure is
 * turned into a RenderError for the owner. With any other kind, target is a ShareDialogRunnable
 * and owner an FcmPayloadParser holding a RoundedImageView, and either outcome clears the dialog's
 * loading state.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import j$.util.Objects;

public final class ImageRequestCallback implements ImageLoadListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object owner;

    /**
     * Note the argument order: target comes first, then kind, then owner.
     */
    public ImageRequestCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final boolean onResourceReady(Object e) {
        ShareDialogRunnable dialog;
        ChatFragment chatFragment;
        int i = this.kind;
        Object object = this.owner;
        switch(i) {
            case 0:
                Objects.toString((Drawable) e);
                return false;
            default:
                // On success the bitmap goes into the rounded view, the chat fragment shows a
                // preview with the dialog's image source and refreshes its adapter, and only then
                // is loading cleared and true returned.
                Bitmap bitmap = (Bitmap) e;
                RoundedImageView roundedImageView = (RoundedImageView) ((FcmPayloadParser) object).view;
                roundedImageView.setImageBitmap(bitmap);
                dialog = (ShareDialogRunnable) this.target;
                chatFragment = (ChatFragment) dialog.fragment;
                chatFragment.showDialogPreviewImage(bitmap, (String) dialog.imageSource);
                chatFragment.getChatAdapter().refresh();
                dialog.setLoading(false);
                return true;
        }
    }

    @Override
    public final boolean onLoadFailed(ImageLoadException e) {
        RenderError error;
        int i = this.kind;
        Object object = this.owner;
        Object model = this.target;
        switch(i) {
            case 0:
                e.getMessage();
                Objects.toString(e.getCause());
                // An error is reported only when both target and owner are non-null; otherwise the
                // failure is dropped and false is still returned.
                if((ImageModel) model != null && (RenderListener) object != null) {
                    // A message containing Failed to decode maps to IMAGE_UNSUPPORTED_FORMAT, and
                    // any other message maps to UNSPECIFIED_RENDER_ERROR.
                    if(e.getLocalizedMessage().contains("Failed to decode")) {
                        error = RenderError.IMAGE_UNSUPPORTED_FORMAT;
                        ((RenderErrorHandler) ((RenderListener) object)).onError(error);
                        return false;
                    }
                    error = RenderError.UNSPECIFIED_RENDER_ERROR;
                    ((RenderErrorHandler) ((RenderListener) object)).onError(error);
                }
                return false;
            default:
                ((ShareDialogRunnable) model).setLoading(false);
                return true;
        }
    }
}
