/*
 * Holds one shared EntryDescriptor, built from two STRING kinds and an empty string, so callers
 * reuse a single instance.
 */
package app.core;

public abstract class EmptyValues {
    public static final EntryDescriptor EMPTY = new EntryDescriptor(ValueKinds.STRING, ValueKinds.STRING, "");
}
