/*
 * Value holder for one ExternalRequestContext, which may be null. Equality, hashing and the string
 * form are all based on that context.
 */
package app.core;

public  final class PrivacyContextValue extends PrivacyContext {
    public final ExternalRequestContext prequest;

    public PrivacyContextValue(ExternalRequestContext prequest) {
        super();
        this.prequest = prequest;
    }

    @Override
    public final boolean equals( Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PrivacyContext)) {
            return false;
        } else {
            boolean equal = false;
            ExternalRequestContext other = ((PrivacyContextValue) o).prequest;
            // Null contexts on both sides count as equal, while a non-null context defers to its
            // own equals.
            if (this.prequest == null) {
                if (other == null) {
                    equal = true;
                }
            } else {
                equal = this.prequest.equals(other);
            }

            return equal;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        if (this.prequest != null) {
            hash = this.prequest.hashCode();
        }

        // A null context hashes to 0, so the result is 1000003; otherwise the context's hash is
        // XORed with 1000003.
        return hash ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
