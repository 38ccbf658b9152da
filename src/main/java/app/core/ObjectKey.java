/*
 * Cache key that wraps a non-null object. Equality and the hash code are delegated to the wrapped
 * object.
 */
package app.core;

import java.security.MessageDigest;

public final class ObjectKey implements Key2 {
    public final Object object;

    public ObjectKey(Object argument) {
        BackpressureHelper.checkNotNull(argument, "Argument must not be null");
        this.object = argument;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest sees only the bytes of toString in Key2.CHARSET. Objects that print the same
        // text therefore give the same digest even when equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(Key2.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
