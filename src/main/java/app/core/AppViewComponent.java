package app.core;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's view components (a view in an activity, or in a fragment); no view injects members. */
public final class AppViewComponent implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent {
    public final View view;

    public AppViewComponent(View view) {
        this.view = view;
    }
}
