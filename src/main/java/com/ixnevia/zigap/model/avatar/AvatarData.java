/*
 * Titled group of Avatar entries that holds the given list itself rather than a copy. getItems
 * returns the same ArrayList that was passed in, so changes made through it show in this object.
 * The constructor and both setters pass each value through cw0.w first.
 */
package com.ixnevia.zigap.model.avatar;

import app.core.cw0;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class AvatarData {
    public static final int $stable = 8;
    private ArrayList<Avatar> items;
    private String title;

    public AvatarData(String title, ArrayList<Avatar> items) {
        cw0.w(title, "title");
        cw0.w(items, "items");
        this.title = title;
        this.items = items;
    }

    public final ArrayList<Avatar> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setItems(ArrayList<Avatar> items) {
        cw0.w(items, "<set-?>");
        this.items = items;
    }

    public final void setTitle(String title) {
        cw0.w(title, "<set-?>");
        this.title = title;
    }
}
