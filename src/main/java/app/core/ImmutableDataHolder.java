/*
 * Pairs a value with a hash supplied by the caller, so later checks can tell whether the value's
 * hash has changed since.
 */
package app.core;

public final class ImmutableDataHolder extends DataStoreResult {

    public final int valueHash;
    public final Object value;

    public ImmutableDataHolder(int valueHash, Object value) {
        this.value = value;
        this.valueHash = valueHash;
    }

    public final void checkImmutable() {
        // A null value counts as hash 0. Any difference from the stored hash throws, for example
        // when a list gains an element after its hash was taken.
        if ((this.value != null ? this.value.hashCode() : 0) != this.valueHash) {
            throw new IllegalStateException(
                    "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
                            .toString());
        }
    }
}
