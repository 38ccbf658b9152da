package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** The image preview lets its dialog handle keys (back closes it, as the dialog is cancelable). */
public final class ImagePreviewKeyListener implements DialogInterface.OnKeyListener {
    private final ImagePreviewBinding binding;

    public ImagePreviewKeyListener(ImagePreviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
