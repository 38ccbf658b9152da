package app.core;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the ImagePicker of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves. Bound to a fragment that is its callback: the launcher starts ImagePickerActivity (or the
 * system picker), and the result goes to the callback through TrackClickHandler.
 */
public final class PhotoPicker {
    public final Context context;
    public final ImagePickCallback callback;
    public final PickerConfigHolder configHolder = new PickerConfigHolder();
    public final ActivityResultLauncher launcher;

    public PhotoPicker(Fragment fragment, FragmentActivity activity) {
        this.context = activity;
        this.callback = (ImagePickCallback) fragment;
        TrackClickHandler onResult = new TrackClickHandler(29, this);
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onResult.invoke(new ActivityResultData(result)));
    }
}
