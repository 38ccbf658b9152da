/*
 * Pairs a normalized uri with a tag as a value, equal and hashed by both fields.
 */
package app.core;

import j$.util.Objects;

public final class UriWithTag {
    public static final String FIELD_INDEX_ONE;
    public static final String FIELD_INDEX_ZERO;
    public final String tag;
    public final String uri;

    static {
        int i = BuildVersion.SDK_INT;
        // Base 36 turns 0 and 1 into the keys "0" and "1".
        FIELD_INDEX_ZERO = Integer.toString(0, 36);
        FIELD_INDEX_ONE = Integer.toString(1, 36);
    }

    public UriWithTag(String str, String str2) {
        // Uris that normalize to the same string give equal instances when their tags match.
        this.uri = BuildVersion.normalize(str);
        this.tag = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UriWithTag.class != obj.getClass()) {
            return false;
        }
        UriWithTag uriWithTag = (UriWithTag) obj;
        int i = BuildVersion.SDK_INT;
        return Objects.equals(this.uri, uriWithTag.uri) && Objects.equals(this.tag, uriWithTag.tag);
    }

    @Override
    public final int hashCode() {
        // The tag must be non-null here; a null uri adds 0.
        int hashCode = this.tag.hashCode() * 31;
        String str = this.uri;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
