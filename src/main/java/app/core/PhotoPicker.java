package app.core;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the ImagePicker of com.app.imagepickerlibrary (SSImagePicker), which no registry
 * serves. Bound to a fragment that is its callback: the launcher starts ImagePickerActivity (or the
 * system picker), and the picked image goes to the callback.
 */
public final class PhotoPicker {
    public final Context context;
    public final ImagePickCallback callback;
    public final PickerConfigHolder configHolder = new PickerConfigHolder();
    public final ActivityResultLauncher launcher;

    public PhotoPicker(Fragment fragment, FragmentActivity activity) {
        this.context = activity;
        this.callback = (ImagePickCallback) fragment;
        // The form makes its picker on the first tap, after it is created, when the fragment may no
        // longer register: the picker registers with its activity's registry and lets go when the
        // fragment is destroyed.
        this.launcher = activity.getActivityResultRegistry().register("app.core.PhotoPicker#" + System.identityHashCode(fragment),
                new ActivityResultContracts.StartActivityForResult(),
                result -> new TrackClickHandler(29, this).invoke(new ActivityResultData(result)));
        fragment.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                launcher.unregister();
            }
        });
    }
}
