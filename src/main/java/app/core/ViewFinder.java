/*
 * Looks up a view below an inflated layout's root by its id. All five methods make the same
 * ViewBindings call and differ only in their name and in whether the result is typed.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view inside an inflated layout, as view binding does: hands on to {@link ViewBindings}. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * T is unchecked: a view of another type throws ClassCastException at the caller's assignment.
     * Null comes back when no view matches.
     */
    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
