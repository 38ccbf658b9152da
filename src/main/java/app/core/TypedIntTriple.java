/*
 * Holds three integers; getCount returns a fixed constant whatever they are.
 */
package app.core;

public final class TypedIntTriple implements Countable {
    public final int major;
    public final int minor;
    public final int patch;

    public TypedIntTriple(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final int getCount() {
        return 1751742049;
    }

}
