/*
 * Equality key built from a Float payload, a KeyTag and a mutable version; equals requires all
 * three to match.
 */
package app.core;

public final class VersionedKey {
    public int version;
    public final Object payload;
    public KeyTag tag;

    public VersionedKey(Float payload, KeyTag keyTag) {
        this.payload = payload;
        this.tag = keyTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        return Intrinsics.areEqual(versionedKey.payload, this.payload) && Intrinsics.areEqual(versionedKey.tag, this.tag) && versionedKey.version == this.version;
    }

    @Override
    public final int hashCode() {
        Object payload = this.payload;
        // For example, a tag hash of 5, a payload hash of 2 and version 1 give 5 + (2*31 + 1)*31 =
        // 1958. A null tag throws here, and changing version or tag changes the hash.
        return this.tag.hashCode() + (((payload != null ? payload.hashCode() : 0) * 31) + this.version) * 31;
    }
}
