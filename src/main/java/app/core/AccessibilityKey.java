/*
 * Names a semantics property and writes values for it: dispatch stores a value under this key in a
 * SemanticsConfiguration, and the one-argument constructor falls back to
 * AccessibilityDefaults.defaultOwner as the owner.
 */
package app.core;

public final class AccessibilityKey {
    public final String name;
    public final SuspendFunction2 owner;
    public boolean enabled;

    public AccessibilityKey(String name, SuspendFunction2 owner) {
        this.name = name;
        this.owner = owner;
    }

    public final void dispatch(SemanticsConfiguration semanticsConfiguration, Object obj) {
        semanticsConfiguration.set(this, obj);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }

    public AccessibilityKey(String name) {
        this(name, AccessibilityDefaults.defaultOwner);
    }

    /**
     * Only this constructor sets enabled; the other two leave it false.
     */
    public AccessibilityKey(String name, boolean enabled, SuspendFunction2 owner) {
        this(name, owner);
        this.enabled = enabled;
    }
}
