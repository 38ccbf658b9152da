/*
 * Records a key that appeared with two values and builds the matching IllegalArgumentException.
 */
package app.core;

public final class DuplicateKey {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKey(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the exception rather than throwing it; for key a with values 1 and 2, the message is
     * "Multiple entries with same key: a=1 and a=2 and a=2" in form key=first and key=second.
     */
    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException(
                "Multiple entries with same key: " + key + "=" + firstValue + " and " + key + "=" + secondValue);
    }
}
