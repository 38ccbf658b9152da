/*
 * Holds a mutable link made of rel and href strings, both nullable, set by a constructor or the
 * setters.
 */
package com.ixnevia.zigap.model.link;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public final class Link {
    public static final int $stable = 8;
    private String href;
    private String rel;

    public Link() {
        this(null, null, 3, null);
    }

    public final String getHref() {
        return this.href;
    }

    public final String getRel() {
        return this.rel;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    public final void setRel(String rel) {
        this.rel = rel;
    }

    public Link(String rel, String href, int mask, DefaultConstructorMarker marker) {
        // Constructors take rel before href; mask bit 1 nulls rel and bit 2 nulls href, and the
        // no-argument constructor passes 3 to null both.
        this((mask & 1) != 0 ? null : rel, (mask & 2) != 0 ? null : href);
    }

    public Link(String rel, String href) {
        this.rel = rel;
        this.href = href;
    }
}
