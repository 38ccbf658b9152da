/*
 * Keep-annotated avatar model: Gson fills path from the "path" JSON key, while id and isSelected
 * stay null and false until they are set. getUrl and getPath return the same field. The
 * constructor and setPath both pass their argument through cw0.w before they store it.
 */
package com.ixnevia.zigap.model.avatar;

import com.google.gson.annotations.SerializedName;
import app.core.cw0;

import androidx.annotation.Keep;

@Keep
public final class Avatar {
    public static final int $stable = 8;
    private String id;
    private boolean isSelected;

    @SerializedName("path")
    private String path;

    public Avatar(String mUrl) {
        cw0.w(mUrl, "mUrl");
        this.path = mUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    /** The path, under the name the avatar list reads it by. */
    public final String getUrl() {
        return this.path;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPath(String path) {
        cw0.w(path, "<set-?>");
        this.path = path;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
