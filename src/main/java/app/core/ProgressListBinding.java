/*
 * Abstract binding that keeps references to three views of one layout: a circular progress
 * indicator, a RecyclerView and a TextView. Subclasses hand these in, and the constructor passes
 * 0, the root view and obj to its base.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressListBinding extends ViewDataBindingBase {
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    public ProgressListBinding(Object obj, View view, CircularProgressIndicator progressView,
                               RecyclerView listView, TextView statusText) {
        super(0, view, obj);
        this.progressIndicator = progressView;
        this.recyclerView = listView;
        this.messageView = statusText;
    }
}
