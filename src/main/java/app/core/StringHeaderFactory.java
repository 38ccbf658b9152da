/*
 * Wraps one string, with equals, hashCode and toString all based on it, so instances with equal
 * strings behave as equal map keys. A null value makes equals and hashCode throw
 * NullPointerException.
 */
package app.core;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringHeaderFactory)) {
            return false;
        }
        return this.value.equals(((StringHeaderFactory) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return PathBuilder2.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
