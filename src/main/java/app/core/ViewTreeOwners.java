package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Sets a view tree's lifecycle owner: androidx.lifecycle's ViewTreeLifecycleOwner under the code's name. */
public final class ViewTreeOwners {
    private ViewTreeOwners() {
    }

    public static void setOwner(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
