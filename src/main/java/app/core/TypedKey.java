/*
 * Immutable key that pairs an int type with a name. The hash is computed once at construction, and
 * equality compares both type and name.
 */
package app.core;

public final class TypedKey {
    public final int type;
    public final String name;
    public final int hash; // cached hash

    public TypedKey(int type, String name) {
        // A type of 0 is rejected with NullPointerException, and a null name fails below at
        // name.hashCode().
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.name = name;
        // Compute hash: ((type_hash ^ 1000003) * 1000003) ^ name.hashCode()
        int typeHash = ListUtils.hashOf(type) ^ 1000003;
        int resultHash = (typeHash * 1000003) ^ name.hashCode();
        this.hash = resultHash;
    }

    public static TypedKey of(int type, String name) {
        return new TypedKey(type, name);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TypedKey) {
            TypedKey other = (TypedKey) o;
            boolean typeEq = ListUtils.sameType(this.type, other.type);
            // Types are compared through ListUtils.sameType, which has to agree with
            // ListUtils.hashOf for equal keys to share a hash.
            return typeEq && this.name.equals(other.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        // Only the name is printed, so keys that share a name but differ in type print alike.
        return name;
    }

}
