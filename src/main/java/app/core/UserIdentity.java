/*
 * Value object wrapping a single identifier string, with equality, hashing and text form all
 * derived from that identifier.
 */
package app.core;

public final class UserIdentity extends EncodedModel {
    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedModel) {
            return this.identifier.equals(((UserIdentity)((EncodedModel) obj)).identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal identifiers give equal hashes, as equals requires, and the XOR with a fixed
        // constant shifts every hash the same way.
        return this.identifier.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return Utils.concat(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
