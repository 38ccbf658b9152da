/*
 * Pairs Resources with a theme as a value key. equals requires the exact same class, equal
 * resources and, comparing nulls as equal, equal themes; hashCode hashes both fields.
 */
package app.core;

import android.content.res.Resources;

import j$.util.Objects;

public final class ThemedResources {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResources(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ThemedResources.class == other.getClass()) {
            ThemedResources rs = (ThemedResources) other;
            // resources is compared with its own equals, so it must be non-null; theme may be
            // null.
            if (this.resources.equals(rs.resources) && Objects.equals(this.theme, rs.theme)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
