package app.core;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the result listener of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves: hears the images that the picker returns.
 */
public interface ImagePickCallback {

    void onImagePick(Uri uri);

    void onMultiImagePick(List<? extends Uri> uris);
}
